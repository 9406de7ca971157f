/*
 * A predicate object that matches a ResourceInfo whose resourceId exactly equals the id it was
 * built with.
 */
package com.vallenix.tutor.live.module.keynote.download

import com.vallenix.tutor.live.module.keynote.ResourceInfo

internal class ResourceIdMatcher2(private val resourceId: String) : (ResourceInfo) -> Boolean {
    override fun invoke(info: ResourceInfo): Boolean {
        return info.resourceId == resourceId
    }

}

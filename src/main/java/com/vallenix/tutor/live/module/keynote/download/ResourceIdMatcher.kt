/*
 * Predicate matching resources whose resourceId equals the given id; a null id matches only null
 * ids.
 */
package com.vallenix.tutor.live.module.keynote.download

import com.vallenix.tutor.live.module.keynote.ResourceInfo

class ResourceIdMatcher(val resourceId: String?) : (ResourceInfo) -> Boolean{
    override fun invoke(it: ResourceInfo): Boolean {
        return it.resourceId == resourceId
    }
}

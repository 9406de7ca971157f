package com.vallenix.tutor.live.module.keynote.download

import com.vallenix.tutor.live.module.keynote.ResourceInfo

/**
 * The keynote resources the download groups know: each group's resource ids, and the resource
 * infos (md5) that downloads are checked against, where one is known.
 */
object KeynoteResourceIndex {

    @JvmField
    val resources = HashMap<String, ResourceInfo>()

    private val groups = HashMap<Int, List<String>>()

    @JvmStatic
    fun register(groupId: Int, resourceIds: List<String>) {
        groups[groupId] = resourceIds
    }
}

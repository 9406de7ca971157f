/*
 * Describes one main preload resource by its id, length, optional md5 and raw type code.
 */
package com.vallenix.tutor.live.module.keynote

import com.elmedor.pigeon.common.model.BaseData

class ResourceInfo(
        val resourceId: String = "",
        val length: Long = 0L,
        val md5: String? = null,
        private val resourceType: Int = 0
) : BaseData() {

    fun getResourceType(): ResourceType {
        // Scans the enum values for a matching typeCode, so the default code 0 maps to UNKNOWN.
        return ResourceType.values().firstOrNull { it.typeCode == resourceType } ?: ResourceType.UNKNOWN
    }

}

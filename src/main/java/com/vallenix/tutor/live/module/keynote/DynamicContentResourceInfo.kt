/*
 * Describes one dynamic-content resource by its id and a raw integer type code that is converted
 * to an enum on each request.
 */
package com.vallenix.tutor.live.module.keynote

import com.elmedor.pigeon.common.model.BaseData
import com.vallenix.tutor.live.engine.widget.config.PageDynamicContentConfig

class DynamicContentResourceInfo(
        val resourceId: String = "",
        private val resourceType: Int = 0
) : BaseData() {

    fun getResourceType(): PageDynamicContentConfig.DynamicContentResourceType {
        // Any mapping, including for codes it does not recognise, is left to fromInt.
        return PageDynamicContentConfig.DynamicContentResourceType.fromInt(resourceType)
    }

}

/*
 * Pairs a page resource id with a raw dynamic-content status code and resolves that code to an
 * enum.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.elmedor.pigeon.common.model.BaseData

data class PageDynamicContentState(
    val resourceId: String = "",
    private val status: Int
) : BaseData() {

    enum class DynamicContentStatus(val value: Int) {
        INIT(0),
        START(1);
    }

    private var dynamicContentStatus: DynamicContentStatus? = null

    /**
     * Resolves once and caches the result; unknown codes such as 7 become INIT, so the cached
     * value is non-null by the time it is returned.
     */
    fun dynamicContentStatus(): DynamicContentStatus {
        if (dynamicContentStatus == null) {
            dynamicContentStatus = DynamicContentStatus.values().find { it.value == status }
                    ?: DynamicContentStatus.INIT
        }
        return dynamicContentStatus!!
    }
}

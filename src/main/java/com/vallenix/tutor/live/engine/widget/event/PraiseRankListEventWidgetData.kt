/*
 * Wraps a private integer praise type for the rank-list event, so callers read it only through
 * praiseType(), which returns an enum.
 */
package com.vallenix.tutor.live.engine.widget.event

import com.vallenix.tutor.live.engine.widget.WidgetEventData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

/**
 * 点赞排行榜事件
 */
@WidgetKeys(keys = [5, 10, 300])
data class PraiseRankListEventWidgetData(private val type: Int) : WidgetEventData() {
    /**
     * Codes other than 1 or 2, such as 5, resolve to UNKNOWN.
     */
    fun praiseType() = PraiseType.values().firstOrNull { it.value == type } ?: PraiseType.UNKNOWN

    enum class PraiseType(val value: Int) {
        /**
         * 未知
         */
        UNKNOWN(0),
        /**
         * 最快
         */
        FASTEST(1),
        /**
         * 最准
         */
        CORRECT(2)
    }
}

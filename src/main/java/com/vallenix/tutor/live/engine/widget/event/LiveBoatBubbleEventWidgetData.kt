/*
 * Holds one user's bubble event, keeping bubble style and content type as raw integers that the
 * two accessor methods map onto enums, with defaults for values they do not recognise.
 */
package com.vallenix.tutor.live.engine.widget.event

import com.vallenix.tutor.live.engine.widget.WidgetEventData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

@WidgetKeys(keys = intArrayOf(5, 11, 4))
data class LiveBoatBubbleEventWidgetData(
    val userId: Int,
    val nickname: String? = "",
    val avatar: String? = "",
    val richContent: String? = "",
    val message: String? = "",
    val contentType: Int = ContentType.UNKNOWN.value,
    val bubbleStyle: Int = BubbleStyle.COMMON.value
) : WidgetEventData() {

    enum class BubbleStyle (val value: Int) {
        COMMON(0),
        RETENTION_EVENT(1)
    }

    enum class ContentType (val value: Int) {
        UNKNOWN(0),
        ENROLLING(1),
        ENROLLED(2)
    }

    /**
     * An unmatched code, such as 7, yields COMMON rather than null or an exception; contentType()
     * works the same way with UNKNOWN.
     */
    fun bubbleStyle () = BubbleStyle.values().firstOrNull { type -> type.value == bubbleStyle } ?: BubbleStyle.COMMON

    fun contentType () = ContentType.values().firstOrNull { type -> type.value == contentType } ?: ContentType.UNKNOWN
}

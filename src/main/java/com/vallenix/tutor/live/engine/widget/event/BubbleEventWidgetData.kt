/*
 * Holds a bubble event's avatar, message and nickname as required non-null strings, tagged with
 * keys 5, 8, 1.
 */
package com.vallenix.tutor.live.engine.widget.event

import com.vallenix.tutor.live.engine.widget.WidgetEventData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

@WidgetKeys(keys = intArrayOf(5, 8, 1))
data class BubbleEventWidgetData(
    val avatar : String,
    val message : String,
    val nickname : String
) : WidgetEventData()

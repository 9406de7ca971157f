/*
 * Carries the required resource id of a video-restart event, tagged with keys 5, 9, 2.
 */
package com.vallenix.tutor.live.engine.widget.event

import com.vallenix.tutor.live.engine.widget.WidgetEventData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

@WidgetKeys(keys = intArrayOf(5, 9, 2))
data class NotifyVideoRestartEventData(
        val resourceId: String
): WidgetEventData()

/*
 * Carries the total snap-up count for keys 5, 11, 9; a missing value defaults to zero.
 */
package com.vallenix.tutor.live.engine.widget.event

import com.vallenix.tutor.live.engine.widget.WidgetEventData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

@WidgetKeys(keys = intArrayOf(5, 11, 9))
data class LiveBoatSnapUpEventWidgetData(
        /**
         * 抢单总人数
         */
        val snapUpCount: Int = 0
) : WidgetEventData()

/*
 * Carries a thumbs-up increment for one user and room; all three integers are required, with no
 * defaults.
 */
package com.vallenix.tutor.live.engine.widget.event

import com.vallenix.tutor.live.engine.widget.WidgetEventData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

@WidgetKeys(keys = intArrayOf(5, 16, 1))
data class ThumbsUpIncrementEventWidgetData(
        val userId : Int,
        val roomId : Int,
        val increment:Int
) : WidgetEventData()

/*
 * Holds only the end time of a webview display as widget state data, defaulting to 0.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 23])
data class LiveBoatCouponStateWidgetData(
        val webviewDisplayEndTime: Long = 0) : WidgetStateData()

/*
 * Widget config data with a single client flag, enableCoupon, which is off unless supplied.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.vallenix.tutor.live.engine.widget.WidgetConfigData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

@WidgetKeys(keys = [5, 23])
data class LiveClientConfigWidgetData(
    val enableCoupon: Boolean = false
) : WidgetConfigData()

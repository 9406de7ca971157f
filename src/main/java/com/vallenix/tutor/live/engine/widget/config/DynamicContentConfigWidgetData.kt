/*
 * Widget config data holding per-page dynamic content configs, empty by default and registered
 * under widget keys 5 and 6.
 */
package com.vallenix.tutor.live.engine.widget.config

import com.vallenix.tutor.live.engine.widget.WidgetConfigData
import com.vallenix.tutor.live.engine.widget.WidgetKeys

@WidgetKeys(
    keys = [
        5,
        6
    ]
)
data class DynamicContentConfigWidgetData(
    val pageDynamicContentConfigs: List<PageDynamicContentConfig> = emptyList()
) : WidgetConfigData()

/*
 * Carries per-page dynamic content states as widget state data, defaulting to null when none are
 * given.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 6])
data class DynamicContentStateWidgetData(
    val pageDynamicContentStates: List<PageDynamicContentState>? = null
) : WidgetStateData()

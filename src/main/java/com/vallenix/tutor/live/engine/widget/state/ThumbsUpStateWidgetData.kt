/*
 * Holds thumbs-up widget state: whether it is enabled and the total count, off and zero by
 * default.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 16])
data class ThumbsUpStateWidgetData(
        val enable: Boolean = false,
        val totalThumbUpCount: Int = 0
) : WidgetStateData()

/*
 * Records whether group mic is open and which user ids have mics open; defaults are closed and
 * empty.
 */
package com.vallenix.tutor.live.engine.widget.state

import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetStateData

@WidgetKeys(keys = [5, 20])
data class GroupMicStateWidgetData(
    val groupMicOpen: Boolean = false,
    val micOpenUserIds: List<Int>? = listOf()
) : WidgetStateData()

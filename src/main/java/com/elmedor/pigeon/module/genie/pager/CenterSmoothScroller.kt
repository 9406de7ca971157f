package com.elmedor.pigeon.module.genie.pager

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls the target row's top to [offsetY] from the list's top, which centres it. */
class CenterSmoothScroller(private val offsetY: Int, context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        boxStart + offsetY - viewStart
}

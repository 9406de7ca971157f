package com.elmedor.pigeon.module.userCenter.badge.list

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls a tapped badge to the middle of the wall, where the selected badge sits. */
class BadgeSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}

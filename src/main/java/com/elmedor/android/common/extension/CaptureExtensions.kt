package com.elmedor.android.common.extension

import android.graphics.Rect
import android.view.View

/** Where the view lies in its window, as a screenshot of the window sees it. */
fun View.captureRect(): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

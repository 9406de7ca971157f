/*
 * Sets padding, keeping the current value of each side not passed.
 */
package com.elmedor.android.common.extension

import android.view.View

fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) = setPadding(left, top, right, bottom)

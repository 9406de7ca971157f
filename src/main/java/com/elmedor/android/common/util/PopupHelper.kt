package com.elmedor.android.common.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A popup of a layout, full width, shown at the bottom of the anchor's window. */
class PopupHelper(context: Context, layoutId: Int, outsideDismiss: Boolean) : PopupWindow(
    LayoutInflater.from(context).inflate(layoutId, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    init {
        isOutsideTouchable = outsideDismiss
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun showPopupWindowFromBottom(anchor: View) {
        showAtLocation(anchor.rootView, Gravity.BOTTOM, 0, 0)
    }
}

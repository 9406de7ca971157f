package com.elmedor.pigeon.module.userStart.login.helper

import android.view.View
import android.widget.TextView
import com.elmedor.android.common.util.ResourceUtils

/** Shows the error text [resId] in this view. */
fun TextView.showErrorText(resId: Int) {
    visibility = View.VISIBLE
    text = ResourceUtils.getString(resId)
}

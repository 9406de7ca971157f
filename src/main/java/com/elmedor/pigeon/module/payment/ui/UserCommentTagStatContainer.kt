package com.elmedor.pigeon.module.payment.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The retain dialog's list of what other students said: one row per comment tag with its count. */
class UserCommentTagStatContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}

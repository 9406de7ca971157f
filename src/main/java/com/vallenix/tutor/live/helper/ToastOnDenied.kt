package com.vallenix.tutor.live.helper

import com.elmedor.android.common.util.ToastUtils

/** Shows the hint as a toast when a permission is denied. */
class ToastOnDenied(private val hint: String) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(hint)
    }
}

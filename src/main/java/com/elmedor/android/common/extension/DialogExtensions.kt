@file:JvmName("DialogExtensions")

package com.elmedor.android.common.extension

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

private fun Dialog.ownerActivity(): Activity? {
    var c = context
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}

private fun Dialog.ownerAlive(): Boolean = ownerActivity()?.let { !it.isFinishing && !it.isDestroyed } ?: true

/** Shows the dialog unless its activity is finishing. */
fun Dialog.showSafely() {
    if (ownerAlive() && !isShowing) show()
}

/** Dismisses the dialog if it shows and its window is still attached. */
fun Dialog.dismissSafely() {
    if (isShowing) {
        try {
            dismiss()
        } catch (e: IllegalArgumentException) {
            // The window was already detached.
        }
    }
}

fun Dialog.dismissAllowingStateLoss() = dismissSafely()

fun dismiss(dialog: Dialog?) {
    dialog?.dismissSafely()
}

@JvmName("showDialogSafely")
fun showSafely(dialog: Dialog?) {
    dialog?.showSafely()
}

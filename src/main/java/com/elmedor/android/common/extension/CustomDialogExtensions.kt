@file:JvmName("CustomDialogExtensions")

package com.elmedor.android.common.extension

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment

/**
 * Shows a dialog whose content is [layoutId]; [binder] binds the inflated view before it shows.
 * Nothing shows when the fragment has no activity.
 */
fun Fragment.showCustomDialog(layoutId: Int, binder: (View, Dialog) -> Unit): Dialog? {
    val activity = activity ?: return null
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val view = LayoutInflater.from(activity).inflate(layoutId, null, false)
    dialog.setContentView(view)
    binder(view, dialog)
    dialog.showSafely()
    return dialog
}

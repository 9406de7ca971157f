package com.elmedor.android.common.dialog

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog

/** A shown, spinning dialog with a message, for work the user waits on. */
object LoadingDialogHelper {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun create(activity: Activity, message: String?): Dialog =
        ProgressDialog.show(activity, null, message, true, true)
}

package com.elmedor.android.common.dialog

import android.content.DialogInterface

/** Closes a dialog that the user cancelled (back key, touch outside). */
object DialogCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}

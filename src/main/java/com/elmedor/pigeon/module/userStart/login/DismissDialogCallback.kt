/*
 * Dialog listener that first dismisses the dialog and then passes the stored message to the
 * callback.
 */
package com.elmedor.pigeon.module.userStart.login

import android.content.DialogInterface

class DismissDialogCallback(
    private val callback: (String) -> Unit,
    private val message: String
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        callback(message)
    }
}

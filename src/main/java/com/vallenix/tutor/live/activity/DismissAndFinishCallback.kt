/*
 * Function object that closes the received dialog and afterwards finishes the
 * ConfirmDialogActivity it was built with.
 */
package com.vallenix.tutor.live.activity

import android.content.DialogInterface

class DismissAndFinishCallback(private val activity: ConfirmDialogActivity) :
    (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        activity.finish()
    }
}

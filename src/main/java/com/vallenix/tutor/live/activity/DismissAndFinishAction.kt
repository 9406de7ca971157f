/*
 * Callback that dismisses the dialog passed in, then finishes the ConfirmDialogActivity given at
 * construction.
 */
package com.vallenix.tutor.live.activity

import android.content.DialogInterface

class DismissAndFinishAction(private val activity: ConfirmDialogActivity) :
        (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        activity.finish()
    }
}

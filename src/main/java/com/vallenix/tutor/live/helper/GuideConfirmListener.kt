package com.vallenix.tutor.live.helper

import android.content.DialogInterface

/** The offline download guide's "I know": closes the guide, then runs the action if one is given. */
class GuideConfirmListener(private val action: Runnable?) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        action?.run()
    }
}

/*
 * On click, it logs the exit-card exit event, dismisses the helper's dialog, then finishes the
 * host's fragment.
 */
package com.elmedor.pigeon.module.payment.helper

import android.content.DialogInterface

class ExitCardExitClickAction(
    val host: ExitCardDialogHelper,
) : Function1<DialogInterface, Unit> {

    override fun invoke(dialog: DialogInterface) {
        host.logEvent("/click/OrderConfirm/ExitCardDisplay/Exit", 0)
        ExitCardDialogHelper.dismissDialog(host)
        host.fragment.finish()
    }
}

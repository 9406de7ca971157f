/*
 * On click, it logs the exit-card enroll event, dismisses the helper's dialog, then runs the
 * supplied callback last.
 */
package com.elmedor.pigeon.module.payment.helper

import android.content.DialogInterface

class ExitCardEnrollClickAction(
    val host: ExitCardDialogHelper,
    val onConfirm: () -> Unit,
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        host.logEvent("/click/OrderConfirm/ExitCardDisplay/Enroll", 0)
        ExitCardDialogHelper.dismissDialog(host)
        onConfirm()
    }
}

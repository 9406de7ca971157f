/*
 * Receives the VPA validation result. A valid VPA hides the keyboard and dismisses the dialog, and
 * an invalid one re-enables input for retry.
 */
package com.elmedor.pigeon.module.payment.pay.paytm

import com.elmedor.android.common.extension.ExtensionUtils

// fun(Boolean) -> Unit
class PaytmDismissDialogLambda(private val dialog: PaytmCustomDialog) : (Boolean) -> Unit {
    override fun invoke(isValid: Boolean) {
        if (isValid) {
            ExtensionUtils.hideKeyboard(dialog.context, dialog.config.vpaInput)
            dialog.dismiss()
        } else {
            dialog.setInputEnabled(true)
        }
    }
}

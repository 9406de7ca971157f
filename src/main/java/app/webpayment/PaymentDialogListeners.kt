package app.webpayment

import android.app.Activity
import android.content.DialogInterface

/** "Yes" on the cancel question: the payment is given up and the page closes. */
class CancelPaymentClickListener(private val activity: WebPaymentActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}

/** "No" on the cancel question: the user stays on the pay page. */
class ContinuePaymentClickListener(private val activity: WebPaymentActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/** The cancel question dismissed with back or outside: the user stays on the pay page. */
class DialogCancelListener(private val activity: WebPaymentActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
    }
}

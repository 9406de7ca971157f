/*
 * A function object that sends a payload to the page as the chargeResponse argument, using a fixed
 * callback name and context.
 */
package app.webpayment

class CallbackDispatcher(private val activity: WebPaymentActivity , private val callback: String?, private val context: String?) :
    (String?) -> Unit {

    override fun invoke(payload: String?) {
        activity.sendCallbackToWeb(callback, null, null, context, payload)
    }

}

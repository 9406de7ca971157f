/*
 * Failure callback for SMS OTP auto-fill: it logs a P0 debug event with the error type and the
 * exception message.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.pigeon.debuglog.DebugLogEvent

class SmsAutoFillFailureLogger(owner: LoginPresenter, private val errorType: String, private val retry: Boolean) : (Any?, Exception) -> Unit {
  override fun invoke(target: Any?, e: Exception) {
    val way = OtpWay.SMS
    val event = DebugLogEvent.create()
    // Example: with retry true, contentType becomes "retry/" followed by the SMS way's value.
    event.params["contentType"] = (if (retry) "retry/" else "") + way.value
    event.params["errorType"] = errorType
    event.params["status"] = "other"
    // toString() turns a null message into the text "null" instead of failing.
    event.params["errMsg"] = e.message.toString()
    event.log(CommonLogPriority.P0, "/event/Login/SmsOtpAutoFillFailed")
  }

}

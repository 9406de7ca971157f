package com.elmedor.common.sms

/** A screen waiting for the one-time code of a login SMS. */
interface NptTimer {
    /** The code read from the SMS. */
    fun onOtpAutoFilled(otp: String?)

    /** No SMS came within the retriever's wait. */
    fun onAutoFillTimeout()
}

package com.elmedor.common.sms

import java.lang.ref.WeakReference

/**
 * Hands codes of retrieved login SMS to the screens waiting for them ([listeners], held weakly so
 * that a closed screen is not kept alive).
 */
class SmsHelper private constructor() {

    val listeners: MutableList<WeakReference<NptTimer>?> = ArrayList()

    /** Passes the code of [message] (its first run of 4 to 8 digits) to every waiting screen. */
    fun onSmsRetrieved(message: String?) {
        val otp = message?.let { OTP.find(it)?.value }
        live().forEach { it.onOtpAutoFilled(otp) }
    }

    fun onTimeout() {
        live().forEach { it.onAutoFillTimeout() }
    }

    private fun live(): List<NptTimer> {
        listeners.removeAll { it?.get() == null }
        return listeners.mapNotNull { it?.get() }
    }

    companion object {
        private val OTP = Regex("(?<!\\d)\\d{4,8}(?!\\d)")

        @JvmStatic
        val instance = SmsHelper()
    }
}

typealias SMSHelper = SmsHelper

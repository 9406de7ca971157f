package com.elmedor.common.sms

import com.google.android.gms.tasks.OnFailureListener

/**
 * When the SMS retriever cannot start, the screens waiting on [smsHelper] stop waiting for an
 * automatic code, and [onFailure] logs it.
 */
class SmsFailureListener(
    private val smsHelper: SmsHelper,
    private val onFailure: () -> Unit
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        smsHelper.onTimeout()
        onFailure()
    }
}

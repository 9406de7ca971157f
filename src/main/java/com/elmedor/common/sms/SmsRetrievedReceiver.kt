package com.elmedor.common.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the SMS retriever's broadcast: with a message, its code goes to the waiting screens;
 * without one (the retriever timed out), they are told so.
 */
class SmsRetrievedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != ACTION_SMS_RETRIEVED) return
        val message = intent.getStringExtra(EXTRA_SMS_MESSAGE)
        if (message != null) SmsHelper.instance.onSmsRetrieved(message) else SmsHelper.instance.onTimeout()
    }

    companion object {
        const val ACTION_SMS_RETRIEVED = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
        const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    }
}

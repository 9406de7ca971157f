/*
 * Receives a PendingIntent and starts it through the fragment's phone-hint launcher as an
 * IntentSenderRequest; if the launcher is null, nothing happens.
 */
package com.elmedor.pigeon.module.userStart.login

import android.app.PendingIntent
import androidx.activity.result.IntentSenderRequest
import com.elmedor.common.log.Logger2

class RegisterResultLambda(
    private val fragment: BaseLoginFragment
) : (PendingIntent) -> Unit {
    override fun invoke(intent: PendingIntent) {
        try {
            fragment.phoneHintLauncher?.launch(IntentSenderRequest.Builder(intent).build())
        } catch (e: Exception) {
            val message = e.message
            fragment.onAutoFillFailed("registerResult", message)
            Logger2.tag("LoginFragment")
            Logger2.error(e,
                "registerForActivityResult")
        }
    }
}

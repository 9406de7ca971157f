package com.elmedor.pigeon.module.userStart.login

import android.view.View
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.userStart.login.helper.LoginErrorMessages
import kotlinx.coroutines.CoroutineScope

// Requests an SMS code for the password reset; API errors are shown inline, loading is always hidden afterwards.
class ForgotPasswordSendOtp(
    private val fragment: ForgotPasswordFragment,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only TutorApiException is caught; other failures still propagate, but the finally block
     * hides loading either way.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.loginRepo.value.sendSmsCode(phone, OtpWay.SMS)
            // Runs only when sendSmsCode returns without throwing.
            fragment.onOtpSent()
        } catch (error: TutorApiException) {
            // If binding() is null, the error is not shown.
            fragment.binding()?.errorText?.apply {
                visibility = View.VISIBLE
                text = LoginErrorMessages.messageForCode(error.code)
            }
        } finally {
            fragment.hideLoading()
        }
    }
}

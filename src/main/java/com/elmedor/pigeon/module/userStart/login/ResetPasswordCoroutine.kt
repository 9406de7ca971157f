/*
 * Resets a forgotten password with an OTP code. On success it returns the phone number and the new
 * password to the calling screen as an OK result. A 404 error offers a register dialog, and other
 * API errors show inline error text. The request is finished in every case.
 */
package com.elmedor.pigeon.module.userStart.login

import android.app.Activity
import android.content.Intent
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.LoginFragmentBinding
import com.elmedor.pigeon.module.userStart.login.helper.showErrorText

suspend fun ForgotPasswordFragment.resetPasswordRequest(
  phoneNumber: String,
  otpCode: String,
  binding: LoginFragmentBinding,
  newPassword: String,
) {
  try {
    repo.value.resetPassword2(phoneNumber, binding.newPasswordInput.text.toString(), otpCode)
    setResult(Activity.RESULT_OK, Intent().putExtra("phone_number", phoneNumber)
      .putExtra("password", newPassword))
  } catch (e: TutorApiException) {
    when (e.code) {
      404 -> {
        // The dialog appears only while the fragment still has a context; without one, a 404 shows
        // nothing.
        context?.run {
          val sendPhoneNumberResult = PhoneNumberResultSender(this@resetPasswordRequest)
          val dialog = DialogBuilder(this)
          dialog.setTitle(ResourceUtils.getString(R.string.tutor_not_register_tip))
          dialog.setPositiveButton(
            ResourceUtils.getString(R.string.tutor_go_to_register),
            false,
          ) { _, _ -> sendPhoneNumberResult(phoneNumber) }
          dialog.setNegativeButton(ResourceUtils.getString(R.string.tutor_cancel))
          dialog.show()
        }
      }
      403 -> binding.errorText.showErrorText(R.string.tutor_sms_code_error)
      408 -> binding.errorText.showErrorText(R.string.tutor_sms_code_expired_hint)
      else -> binding.errorText.showErrorText(R.string.modify_password_fail)
    }
  } finally {
    // In finally, so finishRequest runs after success, after a handled API error, or when any
    // other exception propagates.
    finishRequest()
  }
}

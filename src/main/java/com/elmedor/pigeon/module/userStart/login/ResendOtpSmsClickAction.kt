/*
 * On a resend-by-SMS click, logs the click with the error type and login type and flushes
 * FrogManager. Only then does it ask the presenter for a new OTP code over OtpWay.SMS, passing the
 * same error type.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogManager
import com.elmedor.pigeon.infra.frog.FrogTracker

class ResendOtpSmsClickAction(private val fragment: BaseLoginFragment) :
  (String) -> Unit {
  override fun invoke(errorType: String) {
    FrogTracker.create().apply {
      extra("errorType", errorType)
      extra("loginType", fragment.getLoginType())
    }.let {
      it.log("/click/Login/ResendOTPClick")
    }
    FrogManager.flush()
    fragment.getFragmentPresenter().requestOtpCode(errorType, OtpWay.SMS)
  }
}

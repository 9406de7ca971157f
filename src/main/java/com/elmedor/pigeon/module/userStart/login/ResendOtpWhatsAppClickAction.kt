/*
 * On a resend-by-WhatsApp click, logs the click with the error type and login type and flushes
 * FrogManager. Only then does it ask the presenter for a new OTP code over OtpWay.WHATSAPP,
 * passing the same error type.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogManager
import com.elmedor.pigeon.infra.frog.FrogTracker

class ResendOtpWhatsAppClickAction(private val fragment: BaseLoginFragment) :
  (String) -> Unit {
  override fun invoke(errorType: String) {
    FrogTracker.create().apply {
      extra("errorType", errorType)
      extra("loginType", fragment.getLoginType())
    }.let {
      it.log("/click/Login/ResendOTPWhatsApp")
    }
    FrogManager.flush()
    fragment.getFragmentPresenter().requestOtpCode(errorType, OtpWay.WHATSAPP)
  }
}

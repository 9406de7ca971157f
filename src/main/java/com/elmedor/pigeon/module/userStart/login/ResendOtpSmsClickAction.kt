package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogManager
import com.elmedor.pigeon.infra.frog.FrogTracker

class ResendOtpSmsClickAction(private val fragment: BaseLoginFragment) :
  (String) -> Unit {
  override fun invoke(errorType: String) {
    FrogTracker.create().apply {
      frog.param("errorType", errorType)
      frog.param("loginType", fragment.loginType)
    }.let {
      it.frog.log("/click/Login/ResendOTPClick")
    }
    // Flush before requesting the code, so the click is sent whatever the request does.
    FrogManager.flush()
    fragment.getFragmentPresenter().requestOtpCode(errorType, OtpWay.SMS)
  }
}

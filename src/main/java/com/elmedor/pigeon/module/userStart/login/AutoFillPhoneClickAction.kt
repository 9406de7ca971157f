/*
 * Click action for a keyboard phone auto-fill: it logs the event tagged with the fragment's login
 * type, then asks the fetch view to request an OTP.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogTracker

class AutoFillPhoneClickAction(private val fragment: BaseLoginFragment) :
  () -> Unit {
  override fun invoke() {
    FrogTracker.create()
      .apply {
        extra("loginType", fragment.getLoginType())
      }.let {
        it.log("/event/Login/AutoFillPhoneByKeyboard")
      }
    fragment.getFetchView().triggerFetchOtp()
  }
}

/*
 * Opens the forgot-password screen for a result with request code 101, passing the phone number
 * under the phone_number key.
 */
package com.elmedor.pigeon.module.userStart.login

import android.os.Bundle

class NavigateToForgotPasswordAction(private val loginFragment: LoginFragment) :
  (String) -> Unit {
  override fun invoke(phoneNumber: String) {
    loginFragment.startFragmentForResult(ForgotPasswordFragment::class.java, Bundle().apply {
      putString("phone_number", phoneNumber)
    }, 101)
  }

}

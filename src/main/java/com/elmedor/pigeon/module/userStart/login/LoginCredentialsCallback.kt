/*
 * Passes the typed phone number and password unchanged to the fragment's presenter to log in.
 */
package com.elmedor.pigeon.module.userStart.login

class LoginCredentialsCallback(private val fragment: BaseLoginFragment) :
  (String, String) -> Unit {
  override fun invoke(
    phoneNumber: String,
    password: String,
  ) {
    fragment.getFragmentPresenter().loginWithCredentials(phoneNumber, password)
  }
}

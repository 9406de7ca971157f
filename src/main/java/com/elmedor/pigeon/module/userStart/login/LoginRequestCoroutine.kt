/*
 * Logs in from a presenter coroutine with a phone number and password, and turns any API error
 * into a localized message on the view.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R

suspend fun LoginPresenter.loginRequest(
  phoneNumber: String,
  password: String,
  keepSignedIn: Boolean,
) {
  try {
    // The password is plain (typed, or the one just reset), so loginWithPassword2 encrypts it.
    val loggedIn = loginHelper.login(repo.loginWithPassword2(phoneNumber, password, false))
    // showSmsSent runs on every successful request; loading is cleared and the button disabled
    // only when loggedIn is true.
    view?.showSmsSent()
    if (loggedIn) {
      view?.setLoading(false)
      view?.setButtonEnabled(false)
    }
  } catch (e: TutorApiException) {
    view?.showError(
      when (e.code) {
        412, 401 -> ResourceUtils.getString(R.string.tutor_tip_account_password_wrong)
        403 -> ResourceUtils.getString(R.string.tutor_request_too_frequent_try_later)
        else -> when (e.code / 100) {
          9 -> ResourceUtils.getString(R.string.tutor_api_net_error)
          5 -> ResourceUtils.getString(R.string.tutor_api_server_error)
          else -> ResourceUtils.getString(R.string.tutor_login_failed)
        }
      }
    )
    // Repeated here so that the error path also ends with showSmsSent.
    view?.showSmsSent()
  }
}

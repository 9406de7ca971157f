/*
 * Shows a message as an error on the presenter's view, if a view is attached.
 */
package com.elmedor.pigeon.module.userStart.login

class ErrorMessageForwarder(private val owner: LoginPresenter) :
  (String) -> Unit {
  override fun invoke(msg: String) {
    owner.view?.showError(msg)
  }
}

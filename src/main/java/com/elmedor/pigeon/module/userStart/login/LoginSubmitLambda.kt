/*
 * Handles a login submit. It gets the fragment's view model and validates phone, password and the
 * isPin flag, with errors routed through an ErrorMessageForwarder. It then shows a progress
 * message and runs loginRequest in a coroutine launched on the view model.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.R
import kotlinx.coroutines.launch

class LoginSubmitLambda(
    private val fragment: LoginFragment
) : (String, String, Boolean) -> Unit {

    override fun invoke(phone: String, password: String, isPin: Boolean) {
        val viewModel = fragment.getViewModel()
        // Only start the login when the input passes the view model's checks
        if (viewModel.validateInput(phone, password, isPin, ErrorMessageForwarder(viewModel))) {
            viewModel.view?.showMessage(ResourceUtils.getString(R.string.tutor_progress_login))
            // showMessage runs before launch, so the progress text appears before the request
            // starts, and launch returns at once.
            viewModel.launch {
                viewModel.loginRequest(phone, password, isPin)
            }
        }
    }
}

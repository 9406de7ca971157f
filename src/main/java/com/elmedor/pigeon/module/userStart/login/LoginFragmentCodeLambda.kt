/*
 * Given a phone number, passes it with a fixed code to the fragment's view model's credential
 * login.
 */
package com.elmedor.pigeon.module.userStart.login

class LoginFragmentCodeLambda(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(phone: String) {
        val viewModel = fragment.getViewModel()
        viewModel.loginWithCredentials(phone, "666666")
    }
}

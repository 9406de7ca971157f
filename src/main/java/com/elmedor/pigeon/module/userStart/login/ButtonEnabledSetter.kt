/*
 * Callable that enables or disables the ForgotPasswordFragment's submit button; it throws if
 * binding() returns null.
 */
package com.elmedor.pigeon.module.userStart.login

class ButtonEnabledSetter(
    private val fragment: ForgotPasswordFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding()!!.submitButton.isEnabled = enabled
    }
}

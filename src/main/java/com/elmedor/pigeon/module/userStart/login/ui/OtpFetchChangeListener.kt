package com.elmedor.pigeon.module.userStart.login.ui

/**
 * Enables the fetch-code button of [view] once the phone number is complete.
 */
class OtpFetchChangeListener(private val view: OtpFetchView) : (String, Boolean) -> Unit {
    override fun invoke(digits: String, complete: Boolean) {
        view.fetchCodeButton.isEnabled = complete
    }
}

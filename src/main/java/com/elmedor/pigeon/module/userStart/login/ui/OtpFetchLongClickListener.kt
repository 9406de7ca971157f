package com.elmedor.pigeon.module.userStart.login.ui

import android.view.View

/** A long press on the "get OTP" button hands the typed phone number to [action]. */
class OtpFetchLongClickListener(
    private val action: (String) -> Unit,
    private val fetchView: OtpFetchView,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        action(fetchView.getPhoneNumber() ?: "")
        return true
    }
}

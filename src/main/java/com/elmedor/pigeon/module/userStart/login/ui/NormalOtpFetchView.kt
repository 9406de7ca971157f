/*
 * Inflates normal_otp_fetch_view into this view and exposes its phone input and fetch button to
 * OtpFetchView through the overridden properties.
 */
package com.elmedor.pigeon.module.userStart.login.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.widget.text.ClearableEditText

/** The login screen's phone step: the phone number input and the "get OTP" button. */
class NormalOtpFetchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OtpFetchView(context, attrs, defStyleAttr) {

    override val fetchCodeButton: TextView
    override val phoneNumberView: ClearableEditText

    init {
        // The lookups must come after inflation, because the views only exist once it has run.
        LayoutInflater.from(context).inflate(R.layout.normal_otp_fetch_view, this)
        phoneNumberView = findViewById(R.id.phoneNumberInput)
        fetchCodeButton = findViewById(R.id.fetchCodeButton)
    }
}

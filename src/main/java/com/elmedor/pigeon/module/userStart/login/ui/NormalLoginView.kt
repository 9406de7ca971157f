/*
 * Inflates normal_login_view into this view and exposes its error hint, code input, two resend
 * buttons and countdown text to OtpLoginView through the overridden properties. The phone number
 * it is given is shown in its own text view. Its back view passes the current phone number to
 * backClickListener.
 */
package com.elmedor.pigeon.module.userStart.login.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.elmedor.pigeon.R

/** The login screen's code step: the phone the code went to, the code input and the resend buttons. */
class NormalLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OtpLoginView(context, attrs, defStyleAttr) {

    override val errorHintView: TextView
    override val verificationInput: VerificationInput
    override val reFetchCodeBySmsBtn: TextView
    override val reFetchCodeByWhatsAppBtn: TextView
    override val resendCountdownTv: TextView
    private val phoneView: TextView

    init {
        // Inflating with this as the parent makes the layout's views children of this view, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.normal_login_view, this)
        phoneView = findViewById(R.id.otpPhoneView)
        errorHintView = findViewById(R.id.otpErrorHintView)
        verificationInput = findViewById(R.id.verificationInput)
        reFetchCodeBySmsBtn = findViewById(R.id.reFetchCodeBySmsBtn)
        reFetchCodeByWhatsAppBtn = findViewById(R.id.reFetchCodeByWhatsAppBtn)
        resendCountdownTv = findViewById(R.id.resendCountdownTv)
        findViewById<TextView>(R.id.otpBackView).setOnClickListener {
            // A missing phone number is passed as an empty string.
            backClickListener?.invoke(getPhoneNumber() ?: "")
        }
    }

    override fun showFormattedPhone(formatPhone: String) {
        phoneView.text = formatPhone
    }
}

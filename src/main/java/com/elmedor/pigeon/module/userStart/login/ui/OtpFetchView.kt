/*
 * Base view for the step where the user enters a phone number and asks for a code. Subclasses
 * supply the button and the phone field. The button click and triggerFetchOtp both read the
 * space-free digits from the wrapper around that field and hand them to fetchOtpListener.
 */
package com.elmedor.pigeon.module.userStart.login.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedor.android.common.extension.ExtensionUtils
import com.elmedor.pigeon.infra.widget.text.ClearableEditText
import com.elmedor.pigeon.module.userStart.login.PhoneNumberSetter

abstract class OtpFetchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PhoneNumberSetter {

    // 触发获取验证码
    internal var fetchOtpListener: ((String) -> Unit)? = null

    // 自动填充
    internal var autoFillListener: (() -> Unit)? = null

    abstract val fetchCodeButton: TextView
    abstract val phoneNumberView: ClearableEditText

    /**
     * This is lazy because the abstract phoneNumberView is not ready while this base constructor
     * runs. As a result, the wrapper, and the input type, filter and watcher it installs, are only
     * created on the first read of phoneNumberWrapper.
     */
    private val phoneNumberWrapper by lazy {
        PhoneNumberSeparateInputWrapper(phoneNumberView, OtpFetchChangeListener(this))
    }

    // 手动触发获取验证码
    fun triggerFetchOtp() {
        fetchOtpListener?.invoke(phoneNumberWrapper.getDigits())
    }

    // 手机号输入框获取焦点
    fun focusPhoneNumberInput() {
        if (phoneNumberView.requestFocus()) {
            // 获取焦点后弹出软键盘，并把光标移到末尾
            val textCount = phoneNumberView.text?.toString()?.length ?: 0
            phoneNumberView.setSelection(textCount)
            context?.let { ExtensionUtils.showKeyboard(it, phoneNumberView) }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        fetchCodeButton.setOnClickListener {
            // 点击获取验证码
            fetchOtpListener?.invoke(phoneNumberWrapper.getDigits())
        }
    }

    /**
     * Returns the digits without spaces, e.g. "12345 67890" gives "1234567890". It is never null
     * here, though overrides may return null.
     */
    open fun getPhoneNumber(): String? {
        return phoneNumberWrapper.getDigits()
    }

    override fun setPhoneNumber(phone: String?) {
        // A null phone clears the field by writing an empty string.
        phoneNumberWrapper.editText.setText(phone ?: "")
    }

}

package com.elmedor.pigeon.module.userStart.login.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the phone field grouped as [PhoneNumberSeparateInputWrapper.format] gives it and reports
 * the digits and whether all ten are typed to the wrapper's change listener.
 */
class PhoneNumberTextWatcher(private val wrapper: PhoneNumberSeparateInputWrapper) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val formatted = PhoneNumberSeparateInputWrapper.format(s.toString())
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
        val digits = wrapper.getDigits()
        wrapper.changeListener?.invoke(digits, PhoneNumberLengthCheck(digits))
    }
}

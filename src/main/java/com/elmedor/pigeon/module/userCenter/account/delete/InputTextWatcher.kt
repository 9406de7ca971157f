package com.elmedor.pigeon.module.userCenter.account.delete

import android.text.Editable
import android.text.TextWatcher

/** Clears the wrong-number message as the number changes; the button needs a number. */
class InputTextWatcher(private val fragment: AccountDeleteConfirmFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment._binding.errorMsgView.text = ""
        fragment._binding.bottomBtn.isEnabled = !s.isNullOrBlank()
    }
}

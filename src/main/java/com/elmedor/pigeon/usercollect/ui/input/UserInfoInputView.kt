package com.elmedor.pigeon.usercollect.ui.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elmedor.pigeon.usercollect.ui.UserInfoView

/** A step that the user types: submit hands the text to the dialog and shows what it answers. */
abstract class UserInfoInputView(context: Context) : UserInfoView(context) {
    /** Clears the shown error as soon as the text changes. */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.errorMsgView.text = ""
        }
    }

    protected abstract val hintRes: Int

    init {
        binding.editText.visibility = View.VISIBLE
        binding.submitBtn.visibility = View.VISIBLE
        binding.editText.addTextChangedListener(textWatcher)
        binding.submitBtn.setOnClickListener {
            viewDelegate?.onUserInfoInputFinished(binding.editText.text.toString().trim()) { message ->
                binding.errorMsgView.text = message
            }
        }
    }

    override fun setValue(value: String?) {
        binding.editText.setHint(hintRes)
        binding.editText.setText(value.orEmpty())
    }
}

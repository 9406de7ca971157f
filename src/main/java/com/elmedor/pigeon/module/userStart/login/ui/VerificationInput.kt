/*
 * Wraps the single EditText of verification_input. Its TextWatcher passes the text to the
 * verification callback each time the text passes CodeLengthValidator. A click anywhere on the
 * view focuses the field, moves the cursor to its end and opens the keyboard. setText runs through
 * the same watcher, so a code filled in from outside also reaches the callback.
 */
package com.elmedor.pigeon.module.userStart.login.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.elmedor.android.common.extension.ExtensionUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.VerificationInputBinding
import com.elmedor.pigeon.module.userStart.login.CodeLengthValidator

/**
 * Input of the one-time code: once a full code is typed, the verification callback gets it.
 */
class VerificationInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: VerificationInputBinding

    /**
     * Null until setVerificationCallback is called; complete codes typed before then go nowhere.
     */
    private var verificationCallback: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.verification_input, this)
        binding = VerificationInputBinding(this, findViewById<EditText>(R.id.editText))
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires on each change that leaves a passing text, not just once per code.
                if (s != null && CodeLengthValidator(s)) {
                    verificationCallback?.invoke(s.toString())
                }
            }
        })
        setOnClickListener { handleClick() }
    }

    fun setVerificationCallback(callback: (String) -> Unit) {
        verificationCallback = callback
    }

    fun setText(code: String?) {
        binding.editText.setText(code)
    }

    fun focus() {
        // The cursor is moved and the keyboard opened only when the field actually got focus.
        if (binding.editText.requestFocus()) {
            binding.editText.setSelection(binding.editText.text.length)
            ExtensionUtils.showKeyboard(context, binding.editText)
        }
    }

    fun handleClick() {
        focus()
    }
}

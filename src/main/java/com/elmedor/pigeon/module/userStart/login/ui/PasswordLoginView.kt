/*
 * Phone-and-password login form. The constructor inflates the layout into this view and builds the
 * binding by looking up each child. It then wires the forgotten-password and login clicks to their
 * listeners using the inputs' raw text. InputStateBinder receives both inputs with their length
 * checks and a callback that toggles the login button.
 */
package com.elmedor.pigeon.module.userStart.login.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.PasswordLoginViewBinding
import com.elmedor.pigeon.infra.widget.business.InputBar
import com.elmedor.pigeon.module.userStart.login.PhoneNumberSetter
import com.elmedor.pigeon.module.userStart.login.helper.InputStateBinder
import androidx.viewbinding.ViewBindings

class PasswordLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PhoneNumberSetter {

    // 密码登录回调接口 电话号码，密码
    internal var loginListener: ((String, String, Boolean) -> Unit)? = null

    // 点击忘记密码事件回调
    internal var forgottenPasswordListener: ((String) -> Unit)? = null

    val binding: PasswordLoginViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.password_login_view, this)
        // Any lookup returning null goes to missingView, which throws with the resource name of
        // the absent view.
        binding = PasswordLoginViewBinding(
            this,
            ViewBindings.findChildViewById(this, R.id.errorHintView) as TextView?
                ?: missingView(R.id.errorHintView),
            ViewBindings.findChildViewById(this, R.id.forgottenPasswordView) as TextView?
                ?: missingView(R.id.forgottenPasswordView),
            ViewBindings.findChildViewById(this, R.id.loginButton) as PressableTextView?
                ?: missingView(R.id.loginButton),
            ViewBindings.findChildViewById(this, R.id.passwordView) as InputBar?
                ?: missingView(R.id.passwordView),
            ViewBindings.findChildViewById(this, R.id.phoneNumberView) as InputBar?
                ?: missingView(R.id.phoneNumberView),
        )

        // 按钮可点击状态设置
        InputStateBinder.bind({ enabled: Boolean ->
            binding.loginButton.isEnabled = enabled

        }, binding.phoneNumberView to PhoneNumberLengthCheck, binding.passwordView to PasswordLengthCheck)


        // 忘记密码接口
        binding.forgottenPasswordView.setOnClickListener {
            // Null text becomes an empty string, so the listener never receives null.
            forgottenPasswordListener?.invoke(binding.phoneNumberView.text?.toString() ?: "")
        }

        // 登录
        binding.loginButton.setOnClickListener {
            // The text is passed as typed, with no space stripping. This button always passes true
            // as the third argument.
            loginListener?.invoke(
                binding.phoneNumberView.text.toString(),
                binding.passwordView.text.toString(),
                true
            )
        }

        // 不能填空哦~
        binding.loginButton.isEnabled = false
        // With save disabled, Android does not restore these fields' text after the view is
        // recreated, and the login button above starts disabled.
        binding.phoneNumberView.isSaveEnabled = false
        binding.passwordView.isSaveEnabled = false
    }

    private fun missingView(id: Int): Nothing {
        val name = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }


    fun getPhoneNumber(): String? {
        return binding.phoneNumberView.text?.toString()
    }

    // 填充手机号和密码
    fun fillCredentials(number: String?, password: String?) {
        // Null or blank values are skipped, keeping whatever text the field already holds.
        if (!number.isNullOrBlank()) {
            binding.phoneNumberView.setText(number)
        }

        if (!password.isNullOrBlank()) {
            binding.passwordView.setText(password)
        }
    }

    override fun setPhoneNumber(phone: String?) {
        binding.phoneNumberView.setText(phone)
    }
}

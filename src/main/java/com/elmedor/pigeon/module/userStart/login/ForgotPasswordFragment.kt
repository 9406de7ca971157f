package com.elmedor.pigeon.module.userStart.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.LoginFragmentBinding
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.userStart.login.helper.InputStateBinder
import com.elmedor.pigeon.module.userStart.login.helper.LoginInputValidator
import kotlinx.coroutines.launch

/**
 * The forgot-password page, opened from the password login (request 101): the phone gets a code,
 * and the code with a new password resets the password. On success the phone and the new password
 * go back to the login page, which logs in with them.
 */
class ForgotPasswordFragment : BaseFragment() {

    val loginRepo = lazy { LoginRepo() }
    val repo get() = loginRepo

    /** When the code may be requested again, in epoch milliseconds. */
    @JvmField
    var coolDownEndMillis = 0L

    private var binding: LoginFragmentBinding? = null

    fun binding(): LoginFragmentBinding? = binding

    fun getContainerView(): LoginFragmentBinding = binding!!

    fun getHostActivity() = activity

    override fun getLayoutId() = R.layout.login_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = LoginFragmentBinding.bind(view).also { this.binding = it }
        binding.phoneInput.setText(arguments?.getString("phone_number").orEmpty())
        InputStateBinder.bind(
            ButtonEnabledSetter(this),
            binding.phoneInput to PhoneLengthValidator,
            binding.codeInput to CodeLengthValidator,
            binding.newPasswordInput to NewPasswordMinLengthValidator,
        )
        binding.sendCodeView.setOnClickListener {
            val phone = binding.phoneInput.text.toString()
            val error = LoginInputValidator.validatePhone(phone)
            if (error != null) {
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = error
                return@setOnClickListener
            }
            binding.errorText.visibility = View.INVISIBLE
            showLoading(ResourceUtils.getString(R.string.tutor_sending_sms_code))
            lifecycleScope.launch { ForgotPasswordSendOtp(this@ForgotPasswordFragment, phone).invoke(this) }
        }
        binding.submitButton.setOnClickListener {
            binding.errorText.visibility = View.INVISIBLE
            val newPassword = binding.newPasswordInput.text.toString()
            showLoading(null)
            lifecycleScope.launch {
                resetPasswordRequest(binding.phoneInput.text.toString(), binding.codeInput.text.toString(), binding, newPassword)
            }
        }
    }

    /** The code went out: the send button counts down until it may be used again. */
    fun onOtpSent() {
        coolDownEndMillis = TimeUtils.currentTimeMillis() + 60_000L
        CountdownRunnable(this).run()
    }

    fun finishRequest() = hideLoading()

    /** Hands [data] back to the login page and closes this one. */
    fun setResult(resultCode: Int, data: Intent) {
        activity?.setResult(resultCode, data)
        finish()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

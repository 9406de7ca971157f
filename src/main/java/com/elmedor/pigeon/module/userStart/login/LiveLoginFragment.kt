/*
 * Supplies BaseLoginFragment with this layout's views and a LoginPresenter, and adds a continue
 * button that triggers the code fetch while the phone step is visible. The button is hidden once a
 * code has been sent and shown again when the code input resets. A global layout listener,
 * registered in initView and removed in onDestroyView, reacts to the keyboard; lastTranslationY
 * records how far the footer is lifted.
 */
package com.elmedor.pigeon.module.userStart.login

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.LiveLoginBinding
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.module.userStart.login.ui.OtpFetchView
import com.elmedor.pigeon.module.userStart.login.ui.OtpLoginView

/**
 * The login page that other pages open over themselves (LoginHelper.launchLogin): phone and code
 * as on the login screen, with the continue button and the policy lifted above the keyboard.
 */
class LiveLoginFragment : BaseLoginFragment() {

    /**
     * Set in initView and cleared after super.onDestroyView; the getters below use it with !!, so
     * they must only be called while the view exists.
     */
    var binding: LiveLoginBinding? = null
        private set

    /** How far the footer is lifted now, in pixels. */
    @JvmField
    var lastTranslationY = 0f

    /**
     * Built on the first getViewModel call; requireActivity throws if that call comes before the
     * fragment is attached.
     */
    private val viewModelLazy = lazy { LoginPresenter(LoginFlow(requireActivity()), false) }
    private val keyboardLayoutListener by lazy { KeyboardLayoutListener(this) }

    override fun getLayoutId() = R.layout.live_login
    override fun getViewModel(): LoginPresenter = viewModelLazy.value
    override fun getPolicyTextView(): TextView = binding!!.agreementDesc
    override fun setCloseBtnView(view: View) {}
    override fun getContainerView(): ViewGroup = binding!!.contentContainer
    override fun getCloseBtnView(): View = binding!!.closeBtn
    override fun shouldShowCloseButton() = true
    override fun getLoginType() = 2
    override fun getFetchView(): OtpFetchView = binding!!.otpFetchContainer
    override fun getLoginView(): OtpLoginView = binding!!.otpLoginContainer

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Bound before super.initView, so any getter the base class calls during it already finds
        // the binding set.
        val binding = LiveLoginBinding.bind(view).also { this.binding = it }
        binding.continueButton.setOnClickListener {
            // A tap does nothing while the code step shows in place of the phone step.
            if (getFetchView().isVisible) getFetchView().triggerFetchOtp()
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        super.initView(view, savedInstanceState)
    }

    override fun showCodeSent(newPhoneNumber: String, reFetchTimeRemaining: Long) {
        super.showCodeSent(newPhoneNumber, reFetchTimeRemaining)
        binding?.continueButton?.isVisible = false
    }

    override fun resetOtpInput() {
        super.resetOtpInput()
        binding?.continueButton?.isVisible = true
    }

    override fun onDestroyView() {
        // Removed before the view goes away, so the listener stops getting layout passes for a
        // view that no longer exists.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onDestroyView()
        binding = null
    }
}

/*
 * Runs the login screen: it binds the layout's views, hands the OTP fetch, OTP login, policy text
 * and close button to the base login flow through overridden getters, and also hosts a password
 * login view. onCreate reads the arguments, initView assigns the view fields and only then calls
 * the base initView, and the presenter is built lazily on first use. In debug builds it adds a
 * long-press on the fetch button, a host switcher that cycles the domain set, and a password-mode
 * toggle. Activity results for request 101 either fill in credentials and submit, or switch back
 * to the OTP fetch view.
 */
package com.elmedor.pigeon.module.userStart.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.bramenia.android.oss.TutorOSS
import com.elmedor.android.common.configuration.Config
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.applyPixelSize
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.FragmentLoginBinding
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.infra.api.domainset.DomainSet
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.app.wrapper.NetworkSetup
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userStart.login.helper.TutorOssConfig
import com.elmedor.pigeon.module.userStart.login.ui.NormalLoginView
import com.elmedor.pigeon.module.userStart.login.ui.NormalOtpFetchView
import com.elmedor.pigeon.module.userStart.login.ui.OtpFetchLongClickListener
import com.elmedor.pigeon.module.userStart.login.ui.OtpFetchView
import com.elmedor.pigeon.module.userStart.login.ui.OtpLoginView
import com.elmedor.pigeon.module.userStart.login.ui.PasswordLoginView
import java.util.Locale
import kotlin.jvm.internal.Ref

class LoginFragment : BaseLoginFragment() {

    val _binding by LazyBinding bindViews@{ fragment: Fragment ->
        val rootView = fragment.requireView()
        // Id of the view being looked up; reported when that view is missing.
        var id = R.id.agreementDesc
        // Each missing view ends the block early through return@lookup, leaving id on the view
        // that failed. For example, if hostSwitcher is absent, id still holds R.id.hostSwitcher
        // when the throw below builds its message.
        run lookup@{
            val agreementDesc = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@lookup
            id = R.id.appIconView
            val appIconView = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@lookup
            id = R.id.contentContainer
            val contentContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@lookup
            id = R.id.footerView
            val footerView = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@lookup
            id = R.id.headerTitleView
            val headerTitleView = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@lookup
            id = R.id.hostSwitcher
            val hostSwitcher = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@lookup
            id = R.id.laterBtn
            val laterBtn = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@lookup
            id = R.id.loginModeSwitchBtn
            val loginModeSwitchBtn = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@lookup
            id = R.id.loginTopBg
            val loginTopBg = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@lookup
            id = R.id.otpFetchContainer
            val otpFetchContainer = ViewBindings.findChildViewById<NormalOtpFetchView>(rootView, id) ?: return@lookup
            id = R.id.otpLoginContainer
            val otpLoginContainer = ViewBindings.findChildViewById<NormalLoginView>(rootView, id) ?: return@lookup
            id = R.id.passwordLoginContainer
            val passwordLoginContainer = ViewBindings.findChildViewById<PasswordLoginView>(rootView, id) ?: return@lookup
            id = R.id.scrollContentContainer
            val scrollContentContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@lookup
            id = R.id.status_bar_padding_view
            val statusBarPaddingView = ViewBindings.findChildViewById<View>(rootView, id) ?: return@lookup
            // Only reached when all fourteen lookups succeed. The cast throws if the root view is
            // not a ScrollView.
            return@bindViews FragmentLoginBinding(
                rootView as ScrollView, agreementDesc, appIconView, contentContainer, footerView,
                headerTitleView, hostSwitcher, laterBtn, loginModeSwitchBtn, loginTopBg,
                otpFetchContainer, otpLoginContainer, passwordLoginContainer,
                scrollContentContainer, statusBarPaddingView
            )
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    /**
     * The presenter captures startFromFirstLaunch at first access, so it must not be read before
     * onCreate sets that flag, or it keeps false. requireActivity also needs the fragment to be
     * attached.
     */
    private val viewModelLazy = lazy { LoginPresenter(LoginFlow(requireActivity()), startFromFirstLaunch) }

    private var startFromFirstLaunch = false
    
    private var contentContainer: ViewGroup? = null
    
    private var otpFetchView: OtpFetchView? = null
    
    private var otpLoginView: OtpLoginView? = null
    
    private var closeBtnView: View? = null
    
    private var agreementDescView: TextView? = null
    
    private var canFinish = false

    var passwordLoginView: PasswordLoginView? = null

    private var loginSuccessUri: Uri? = null

    /**
     * Returned by getLoginType. initView sets it back to 1 on each view creation.
     */
    private var loginMode = 1

    override fun setCloseBtnView(view: View) { closeBtnView = view }
    /**
     * Whenever a login-success Uri was passed in and the router accepts it, each call routes to it
     * before the base class updates the button.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        loginSuccessUri?.let { uri ->
            if (UriRouterRegistry.isRoutable(uri)) {
                UriRouterRegistry.route(this, loginSuccessUri, null)
            }
        }
        super.setButtonEnabled(enabled)
    }
    override fun getLayoutId() = R.layout.fragment_login
    /**
     * These getters assert non-null, so they throw if called before initView has assigned the
     * backing fields.
     */
    override fun getPolicyTextView(): TextView = agreementDescView!!
    override fun getContainerView(): ViewGroup = contentContainer!!
    override fun getCloseBtnView(): View = closeBtnView!!
    override fun getLoginType() = loginMode
    override fun getFetchView(): OtpFetchView = otpFetchView!!
    override fun getLoginView(): OtpLoginView = otpLoginView!!
    override fun shouldShowCloseButton(): Boolean = canFinish
    override fun getViewModel(): LoginPresenter = viewModelLazy.value

    /**
     * Depends on passwordLoginView, which is set only in initView.
     */
    override fun showError(msg: String) {
        val view = passwordLoginView!!
        view.binding.errorHintView.text = msg
        view.binding.errorHintView.isVisible = true
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun setupHostSwitcher(switch: Boolean) {
        var selectedSet = DomainSetManager.selectedSet
        
        if (switch) {
            // Moves to the next domain set and wraps at the end. With three sets, for example,
            // ordinal 2 becomes (2 + 1) % 3 = 0.
            val nextIndex = (selectedSet.ordinal + 1) % DomainSet.values().size
            selectedSet = DomainSet.values()[nextIndex]
            // Networking and the OSS client are rebuilt for the new set. The local selectedSet is
            // what the label below shows.
            NetworkSetup.initialize(selectedSet)
            TutorOSS.instance = TutorOSS(TutorOssConfig(), null)
        }
        // The cache is cleared and the user is logged out on every call, including the
        // switch=false call from initView.
        Mediator.getCache().clear()
        UserManager.instance.logout()
        
        val binding = this._binding ?: return
        val switcher = binding.hostSwitcher
        switcher.isVisible = true
        switcher.text = "${selectedSet.name.uppercase(Locale.getDefault())} : " + Config.versionName
        // The activated state marks the online set so the label can be styled differently.
        switcher.isActivated = selectedSet == DomainSet.online
        switcher.setOnClickListener(LoginClickListener(this))
    }

    /**
     * Pairs with showCodeSent: the later and mode-switch buttons come back when OTP input is reset
     * and are hidden while a code is pending.
     */
    override fun resetOtpInput() {
        super.resetOtpInput()
        val binding = this._binding ?: return
        binding.laterBtn.isVisible = true
        binding.loginModeSwitchBtn.isVisible = true
    }

    override fun showCodeSent(mobile: String, codeLength: Long) {
        super.showCodeSent(mobile, codeLength)
        val binding = this._binding ?: return
        binding.laterBtn.isVisible = false
        binding.loginModeSwitchBtn.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave startFromFirstLaunch false. canFinish becomes true when its key
        // is absent or does not hold a Boolean.
        loginSuccessUri = arguments?.getParcelable<Uri>("login_success_uri")
        startFromFirstLaunch = arguments?.getBoolean("IS_START_FROM_FIRST_LAUNCH", startFromFirstLaunch) ?: startFromFirstLaunch
        canFinish = arguments?.get("LoginFragment.ARG_KEY_CAN_FINISH") as? Boolean ?: true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        loginMode = 1
        WindowUtils.setStatusBarPaddingViewHeight(_binding.statusBarPaddingView)
        // Subtracting the status bar height makes the content at least fill the visible screen
        // inside the scroll view.
        _binding.scrollContentContainer.minHeight = AppContext.getScreenHeight() - AppContext.getStatusBarHeight()
        contentContainer = _binding.contentContainer
        otpFetchView = _binding.otpFetchContainer
        otpLoginView = _binding.otpLoginContainer
        // The "later" button acts as the close button, and its visibility follows canFinish
        // through shouldShowCloseButton.
        setCloseBtnView(_binding.laterBtn)
        agreementDescView = _binding.agreementDesc
        // Converts 26 dp to pixels. At density 2.0 that is 52 px.
        getPolicyTextView().applyPixelSize((26 * AppContext.context.resources.displayMetrics.density).toInt())
        _binding.passwordLoginContainer.let {
            // Keeps the phone number already in the view and prefills the password from the
            // "password" argument, using an empty string if it is absent.
            it.fillCredentials(it.getPhoneNumber(), arguments?.get("password") as? String ?: "")
            it.loginListener = LoginSubmitLambda(this)
            it.forgottenPasswordListener = NavigateToForgotPasswordAction(this)
            passwordLoginView = it
        }
        // The fields above are assigned before the base initView runs, because the overridden
        // getters throw until they are set.
        super.initView(view, savedInstanceState)
        if (Config.isDebugMode()) {
            val fetchView = getFetchView()
            val fetchCodeAction = LoginFragmentCodeLambda(this)
            fetchView.fetchCodeButton.setOnLongClickListener(OtpFetchLongClickListener(fetchCodeAction, fetchView))

            // The mutable Boolean holder is shared with the mode-switch listener and starts false.
            val isHostSet = Ref.BooleanRef()
            setupHostSwitcher(false)
            _binding.loginModeSwitchBtn.isVisible = true
            _binding.loginModeSwitchBtn.text = ResourceUtils.getString(R.string.login_with_password)
            _binding.loginModeSwitchBtn.setOnClickListener(LoginModeSwitchListener(isHostSet, this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 101 is handled here. Result codes other than RESULT_OK and 1002 are
        // ignored, and every other request goes to the base class.
        if (requestCode == 101) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val phone = data?.getStringExtra("phone_number") ?: ""
                    val pwd = data?.getStringExtra("password") ?: ""
                    passwordLoginView!!.let {
                        it.fillCredentials(phone, pwd)
                        // Submits immediately by clicking the login button with the returned
                        // credentials.
                        it.binding.loginButton.callOnClick()
                    }
                }
                1002 -> {
                    val phone = data?.getStringExtra("phone_number") ?: ""
                    // Returns from password login to the OTP fetch view with the returned phone
                    // number.
                    switchView(getFetchView(), passwordLoginView!!, phone, false)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is applied again on each resume, and focus is cleared from the
        // password view.
        WindowUtils.setStatusBarStyle(requireActivity().window, 0)
        passwordLoginView!!.clearFocus()
    }

    companion object {
    }
}

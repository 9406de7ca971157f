/*
 * Runs a two-step phone-and-OTP login screen whose views, presenter and login type come from
 * subclasses. onCreate picks a starting phone number and registers the phone-hint result handler.
 * onViewCreated wires the listeners, builds the policy text and, one second later, asks the system
 * for a phone-number hint if no number is known yet. The presenter then drives the screen through
 * the LoginView callbacks: showCodeSent moves from the fetch view to the OTP view, the error
 * callbacks write into the OTP view's hint, and setButtonEnabled closes the page. The OTP view is
 * added to SMSHelper's weak listener list when a code is sent and removed again in onDestroyView.
 */
package com.elmedor.pigeon.module.userStart.login

import com.elmedor.pigeon.infra.frog.FrogManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.material.transition.MaterialSharedAxis
import com.elmedor.ga.GaLogger
import com.elmedor.android.common.dialog.DialogUtil
import com.elmedor.android.common.extension.dismiss
import com.elmedor.android.common.extension.ExtensionUtils
import com.elmedor.android.common.text.span.LinkSpan
import com.elmedor.android.common.text.span.SpanMovement
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.common.log.Logger2
import com.elmedor.common.sms.SMSHelper
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userStart.login.helper.PhoneNumberHelper
import com.elmedor.pigeon.module.userStart.login.ui.OtpFetchView
import com.elmedor.pigeon.module.userStart.login.ui.OtpLoginView
import com.vallenix.tutor.live.engine.LogFormatter
import java.lang.ref.WeakReference

/**
 * Base login fragment that can fill in the phone number through the system phone number hint.
 */
abstract class BaseLoginFragment : BaseMVPFragment<LoginView, LoginPresenter2>(), LoginView {

    companion object {
        fun getFragmentPresenter(fragment: BaseLoginFragment): LoginPresenter2 {
            return fragment.getViewModel()
        }

        const val placeholderCode = 0
    }

    /**
     * createPresenter and both getFragmentPresenter forms call this on every use, so they agree
     * only if it keeps returning the same presenter.
     */
    abstract fun getViewModel(): LoginPresenter2
    override fun createPresenter(): LoginPresenter2 = getViewModel()
    fun getFragmentPresenter(): LoginPresenter2 = getViewModel()
    abstract fun getPolicyTextView(): TextView
    abstract fun setCloseBtnView(view: View)
    abstract fun getContainerView(): ViewGroup
    abstract fun getCloseBtnView(): View
    abstract fun shouldShowCloseButton(): Boolean
    abstract fun getLoginType(): Int
    abstract fun getFetchView(): OtpFetchView
    abstract fun getLoginView(): OtpLoginView
    /**
     * Set in onCreate from the arguments or the saved account, and replaced by showCodeSent.
     * onViewCreated uses it to prefill the fetch view and to decide whether to ask for a phone
     * hint, and the back-press and OTP-display events log it under the errorType key.
     */
    var phoneNumber: String? = null

    /**
     * Created on first use on the main looper. It only carries the delayed phone-hint request, and
     * onDestroyView clears all of its pending callbacks.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Registered in onCreate, because the Activity Result API requires registration before the
     * fragment is started. It is launched only from the delayed hint request in onViewCreated.
     */
    var phoneHintLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Set by showMessage and dismissed by showSmsSent. A second showMessage before that overwrites
     * the reference and leaves the earlier dialog showing.
     */
    var loadingDialog: Dialog? = null
    /**
     * Always consumes back. On the OTP step it returns to the phone step. Without a close button
     * it does nothing more, so back cannot leave the page. Otherwise it logs the event and
     * finishes.
     */
    override fun onBackPressed(): Boolean {
        val loginView = getLoginView()
        if (loginView.isVisible) {
            // 手机验证码界面，切换到手机号界面
            resetOtpInput()
            return true
        }

        if (!shouldShowCloseButton()) {
            return true
        }

        FrogTracker.create().apply {
            extra("errorType", phoneNumber)
            extra("loginType", getLoginType())
            log("/click/Login/AndroidBack")
        }
        finish()
        return true
    }

    /**
     * The flag is logged as newRegister with the login-success event. When it is true,
     * "register_success" is logged with GaLogger in addition to "login_success".
     */
    override fun setLoading(loading: Boolean) {
        // Logs with both ids and flushes the Frog queue at once, so the event is not held back if
        // the page closes right after.
        FrogTracker.create().apply {
            extra("loginType", getLoginType())
            extra("newRegister", loading)
            log("/event/Login/LoginSuccess")
        }
        FrogManager.flush()

        if (loading) {
            GaLogger.logEvent("register_success")
        }
        GaLogger.logEvent("login_success")
    }

    /**
     * Keeps the dialog so that showSmsSent can dismiss it later.
     */
    override fun showMessage(message: String) {
        loadingDialog = DialogUtil.showLoadingDialog(activity, message, false)
    }

    override fun showSmsSent() {
        loadingDialog?.let(::dismiss)
    }

    /**
     * Only refreshes the resend timer on the OTP view. Unlike showCodeSent, it does not switch
     * views.
     */
    override fun showCountdown(reFetchTimeRemaining: Long) {
        getLoginView().nextRetryFetchTime = reFetchTimeRemaining
        getLoginView().updateResendState()
    }

    override fun showCodeSent(newPhoneNumber: String, reFetchTimeRemaining: Long) {
        phoneNumber = newPhoneNumber

        // Register the OTP view for SMS codes unless it is already registered
        val smsHelper = SMSHelper.instance
        val loginView = getLoginView()
        // Walks the weak listener list. Null entries are dropped, and the walk stops once the OTP
        // view is found. If the end is reached, a new weak reference is appended. Example: [null,
        // ref(other)] becomes [ref(other), ref(loginView)]. Entries whose referent has been
        // cleared are not null, so they stay.
        val iterator = smsHelper.listeners.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                smsHelper.listeners.add(WeakReference(loginView))
                break
            }
            val reference = iterator.next()
            if (reference == null) {
                iterator.remove()
                continue
            }
            if (loginView == reference.get()) {
                break
            }
        }
        // Asks for the keyboard to show for the OTP input, the reverse of the hidden mode set in
        // onViewCreated and finish.
        getActivity()?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        getLoginView().nextRetryFetchTime = reFetchTimeRemaining
        // The retry time is stored first. switchView passes the number to the OTP view only if
        // that view implements PhoneNumberSetter.
        switchView(getLoginView(), getFetchView(), newPhoneNumber, goingForward = true)
        FrogTracker.create().apply {
            extra("errorType", newPhoneNumber)
            extra("loginType", getLoginType())
            log("/event/Login/OTPInputDisplay")
        }
        FrogManager.flush()

        GaLogger.logEvent("otp_input_display")
    }

    override fun showLoginSuccess() {
        getLoginView().errorHintView.visibility = View.GONE
    }

    /**
     * Shows the text inline in the OTP view's error hint rather than as a toast. It is the same as
     * showPhoneError.
     */
    override fun showToast(content: String) {
        val loginView = getLoginView()
        loginView.errorHintView.visibility = View.VISIBLE
        loginView.errorHintView.text = content
    }

    override fun clearInput() {
        getLoginView().verificationInput.binding.editText.text.clear()
    }

    /**
     * Returns RESULT_OK to the host activity, with the flag telling it whether to show the
     * fresh-user dialog, and closes the login page.
     */
    override fun setButtonEnabled(needShowFreshUserDialog: Boolean) {
        // If the fragment is detached, no result is set, but finish still runs.
        getActivity()?.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("NEED_SHOW_BC_FRESH_USER_DIALOG", needShowFreshUserDialog)
            })
        finish()
    }

    override fun showPhoneError(errorTips: String) {
        val loginView = getLoginView()
        loginView.errorHintView.visibility = View.VISIBLE
        loginView.errorHintView.text = errorTips
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sources are tried in this order: the new-phone argument, then phone_number, then the
        // saved account. A missing or non-String argument becomes "" here.
        phoneNumber =
            (arguments?.get("UserHelper.PARAM_KEY_NEW_PHONE_NUMBER") as? String).takeIf { it != null }
                .orEmpty()
        if (phoneNumber.isNullOrEmpty()) {
            phoneNumber = arguments?.get("phone_number") as? String ?: ""
        }
        // Whitespace-only values also fall through to the saved account. If no account is saved,
        // the current value is kept.
        if (phoneNumber.isNullOrBlank()) {
            // Fall back to the last saved account
            phoneNumber = UserManager.accountPrefs.preferences.getString(
                "account", null
            ) ?: phoneNumber
        }
        phoneHintLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult? ->
                getActivity()?.let { activity ->
                    try {
                        // Throws ApiException when the result carries no number, for example when
                        // the picker was dismissed. That path is handled in the catch below.
                        val realPhoneNumber = Identity.getSignInClient(activity)
                            .getPhoneNumberFromIntent(result?.data)
                        val processedPhone = PhoneNumberHelper.normalize(realPhoneNumber)
                        // A blank result after normalizing counts as an auto-fill failure. The
                        // status string records the activity result code.
                        if (processedPhone.isNullOrBlank()) {
                            onAutoFillFailed("emptyResult ${result?.resultCode}", null)
                            return@let
                        }
                        getFetchView().setPhoneNumber(processedPhone)
                        // The OTP is fetched at once only when normalizing left the hint unchanged
                        // and it is exactly 10 characters long. Any other number is just filled in
                        // for the user to confirm.
                        if (realPhoneNumber == processedPhone && processedPhone.length == 10) {
                            // Fetch the OTP right away only for an unchanged 10-digit number
                            getFetchView().triggerFetchOtp()
                        }
                        FrogTracker.create().apply {
                            extra("loginType", getLoginType())
                            // status is true when normalizing changed nothing. details logs both
                            // the raw and the normalized strings.
                            extra("status", realPhoneNumber == processedPhone)
                            extra("details", "phone=$realPhoneNumber, real=$processedPhone")
                            log("/event/Login/GoogleAutoFillSuccess")
                        }
                    } catch (e: ApiException) {
                        Logger2.error(
                            e,
                            LogFormatter.newMessage(Logger2, "LoginFragment", "handleAutoFillSuccess Failed ")
                                .append(result?.resultCode).toString()
                        )
                        onAutoFillFailed("handleResult ${result?.resultCode}", e.message)
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the keyboard hidden on the phone step. showCodeSent switches it to visible for the
        // OTP step.
        getActivity()?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        FrogTracker.create().apply {
            extra("loginType", getLoginType())
            log("/event/Login/LoginDisplay")
        }
        FrogManager.flush()

        GaLogger.logEvent("login_display")

        if (!shouldShowCloseButton()) {
            getCloseBtnView().isVisible = false
        } else {
            getCloseBtnView().isVisible = true
            getCloseBtnView().setOnClickListener {
                finish()
            }
        }

        val fetchView = getFetchView()

        // Each listener object receives this fragment as its only argument.
        fetchView.fetchOtpListener = GetOtpClickHandler(this)

        fetchView.autoFillListener = AutoFillPhoneClickAction(this)
        // Prefills whatever onCreate resolved, which may be an empty string.
        phoneNumber?.let { phone ->
            fetchView.setPhoneNumber(phone)
        }

        ExtensionUtils.hideKeyboard(fetchView.context, fetchView)

        val loginView = getLoginView()
        loginView.backClickListener = OtpCardReturnClickAction(this)
        loginView.loginListener = LoginCredentialsCallback(this)
        loginView.reFetchCodeBySmsListener = ResendOtpSmsClickAction(this)
        loginView.reFetchCodeByWhatsAppListener = ResendOtpWhatsAppClickAction(this)
        loginView.reFetchCodeViewShowListener = ResendOtpDisplayLogAction(this)
        loginView.receiveOtpListener = SmsAutoFillSuccessLogAction(this)
        val tvPolicyDescription = getPolicyTextView()
        // The movement method is a single shared instance, created the first time it is needed and
        // reused by every login page.
        if (SpanMovement.instance == null) {
            SpanMovement.instance = SpanMovement()
        }
        tvPolicyDescription.movementMethod = SpanMovement.instance
        // Builds the text prefix, agreement, "and", policy, with spaces between the parts. Only
        // the agreement and policy parts get clickable link spans.
        val sb = SpannableBuilder()
        sb.append(ResourceUtils.getString(R.string.tutor_login_policy_description_prefix))
        sb.append(" ")
        sb.append(ResourceUtils.getString(R.string.tutor_user_agreement))
        // The page URL follows whichever domain set is selected at the moment the view is created.
        val userAgreementPageUrl =
            DomainSetManager.selectedSet.webPageBase + "/oda/common/static/agreement"
        val userAgreementSpan = createLinkSpan(userAgreementPageUrl)
        val userAgreementOffsetStart = sb.start
        val userAgreementOffsetEnd = sb.end
        // The span is applied only over a non-empty range.
        if (userAgreementOffsetStart < userAgreementOffsetEnd) {
            sb.setSpan(userAgreementSpan, userAgreementOffsetStart, userAgreementOffsetEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sb.append(" ")
        sb.append(ResourceUtils.getString(R.string.tutor_login_policy_description_and))
        sb.append(" ")
        sb.append(ResourceUtils.getString(R.string.tutor_user_policy))
        val privacyPageUrl = DomainSetManager.selectedSet.webPageBase + "/oda/common/static/privacy"
        val privacySpan = createLinkSpan(privacyPageUrl)
        val privacyOffsetStart = sb.start
        val privacyOffsetEnd = sb.end
        if (privacyOffsetStart < privacyOffsetEnd) {
            sb.setSpan(privacySpan, privacyOffsetStart, privacyOffsetEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvPolicyDescription.text = sb.spannable

        // After 1000 ms, and only if no number is known by then, it requests a hint intent and
        // launches it through phoneHintLauncher. A failure to get the intent is ignored.
        // onDestroyView removes this callback if the view goes away first.
        mainHandler.postDelayed({
            // Ask for a phone number hint only when no number is known yet
            if (phoneNumber.isNullOrBlank()) {
                val request = GetPhoneNumberHintIntentRequest.builder().build()
                Identity.getSignInClient(requireActivity())
                    .getPhoneNumberHintIntent(request).addOnSuccessListener { result ->
                        phoneHintLauncher?.launch(
                            IntentSenderRequest.Builder(result).build()
                        )
                    }
                    .addOnFailureListener {
                    }
            }
        }, 1000)
    }

    /**
     * Uses three colours from resources. A click routes to the web view with pageUrl, using this
     * fragment as the routing source.
     */
    fun createLinkSpan(pageUrl: String): LinkSpan {
        return object : LinkSpan(
            ResourceUtils.getColor(R.color.tutor_color_std_white),
            ResourceUtils.getColor(R.color.tutor_color_privacy_policy_and_service),
            ResourceUtils.getColor(R.color.tutor_color_privacy_policy_and_service_pressed)
        ) {
            override fun onClick(widget: View) {
                UriRouterRegistry.route(
                    this@BaseLoginFragment,
                    WebViewUris.BASE_URI,
                    Mediator.webViewSpec().createArguments(
                        pageUrl,
                        false
                    )
                )
            }
        }
    }

    /**
     * status names the failing step with the result code, for example "emptyResult" or
     * "handleResult". errMsg is null unless an ApiException was caught.
     */
    fun onAutoFillFailed(
        status: String,
        errMsg: String?,
    ) {
        FrogTracker.create().apply {
            extra("loginType", getLoginType())
            extra("errMsg", errMsg)
            extra("status", status)
            log("/event/Login/GoogleAutoFillFailed")
        }
        FrogManager.flush()
        // defer by a little while
        getFetchView().postDelayed({ getFetchView().focusPhoneNumberInput() }, 100)
    }

    /**
     * Passes an empty number, so switchView leaves the fetch view's number unchanged. It then
     * clears the OTP digits and focuses the phone input. Subclasses may override it.
     */
    open fun resetOtpInput() {
        switchView(getFetchView(), getLoginView(), "", goingForward = false)
        getLoginView().verificationInput.binding.editText.text.clear()
        getFetchView().focusPhoneNumberInput()
    }

    fun switchView(
        showView: View,
        hideView: View,
        newPhoneNumber: String,
        goingForward: Boolean,
    ) {
        // The number is set only on views that accept it and only when it is non-blank. An empty
        // number therefore keeps what the view already shows.
        if (showView is PhoneNumberSetter && newPhoneNumber.isNotBlank()) {
            showView.setPhoneNumber(newPhoneNumber)
        }
        val container = getContainerView()
        // The transition must start before the visibility changes so that TransitionManager
        // animates them. goingForward sets the direction along the Z axis, and the transition
        // lasts 500 ms.
        TransitionManager.beginDelayedTransition(container, MaterialSharedAxis(MaterialSharedAxis.Z, goingForward).apply { duration = 500 })

        showView.isVisible = true
        hideView.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        // Drops focus from the fetch view each time the page resumes.
        getFetchView().clearFocus()
    }

    override fun onDestroyView() {
        // Unregister the OTP view from SMS codes
        val smsHelper = SMSHelper.instance
        val loginView = getLoginView()
        val iterator = smsHelper.listeners.iterator()
        // Drops null entries it passes and removes only the first reference to this OTP view.
        // Entries after that match are not visited.
        while (iterator.hasNext()) {
            val reference = iterator.next()
            if (reference == null) {
                iterator.remove()
                continue
            }
            if (loginView == reference.get()) {
                iterator.remove()
                break
            }
        }
        // Cancels the pending phone-hint request before the view is torn down.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun finish() {
        // Hides the keyboard before closing, whichever path led here.
        getActivity()?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        super.finish()
    }

    override fun showError(errorMessage: String) {}
}

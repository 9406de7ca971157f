/*
 * Drives a phone login screen: it sends one-time codes, logs in with a phone and password or code,
 * then fetches user info to decide whether a button is enabled. The retryDeadlines map, keyed by
 * phone, holds a 60-second resend cooldown that sendOtp and requestOtpCode both read and write. It
 * is cleared on detach. Each request path validates input, shows a progress message, launches the
 * repo call on the main dispatcher, updates the view on success, logs or shows TutorApiException
 * failures, and always ends with showSmsSent.
 */
package com.elmedor.pigeon.module.userStart.login

import androidx.collection.ArrayMap
import com.elmedor.android.common.util.AppContext
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.sms.SmsFailureListener
import com.elmedor.common.sms.SmsHelper
import com.elmedor.pigeon.R
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.helper.LoginAnalytics
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userStart.login.helper.LoginErrorMessages
import com.elmedor.pigeon.module.userStart.login.helper.LoginInputValidator
import com.elmedor.pigeon.module.userStart.login.helper.PhoneNumberHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class LoginPresenter(
    internal val loginHelper: LoginFlow,
    private val useRepository: Boolean
) : LoginPresenter2 {

    /**
     * Must be assigned before any launch, because reading coroutineContext reads job and an
     * unassigned lateinit throws.
     */
    override lateinit var job: Job
    /**
     * Main plus job makes view updates after each suspending repo call run on the main thread, and
     * cancelling job cancels every launched request.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Nullable, and every view call uses ?., so results that arrive with no view bound are dropped
     * silently.
     */
    internal var view: LoginView? = null
    internal val repo by lazy { LoginRepo() }
    /**
     * Maps a phone to the epoch millisecond after which a resend is allowed. A missing phone reads
     * as 0, so it is always allowed.
     */
    private val retryDeadlines = ArrayMap<String, Long>()

    /**
     * The view must be a LoginView; any other MvpView throws ClassCastException here.
     */
    fun bindView(mvpView: MvpView) {
        this.view = mvpView as LoginView
    }

    fun getView(): MvpView? = view

    override fun attach(view: LoginView) {
        // The base attach runs first, then the view is stored for this presenter's own calls.
        super.attach(view)
        bindView(view)
    }

    override fun detach(view: LoginView) {
        super.detach(view)
        // Clearing means a re-attached screen may request a code again immediately, even inside
        // the previous cooldown.
        retryDeadlines.clear()
    }

    /**
     * Only failure to start the SMS retriever is handled here. It logs the phone as errorType and
     * retry or sms as contentType.
     */
    private fun startSmsListener(phone: String, isRetry: Boolean) {
        val smsHelper = SmsHelper.instance

        SmsRetriever.getClient(AppContext.context)
            .startSmsRetriever()
            .addOnFailureListener(
                SmsFailureListener(smsHelper) {
                    val event = DebugLogEvent.create() as DebugLogEvent
                    event.params["contentType"] = if (isRetry) "retry" else "sms"
                    event.params["errorType"] = phone
                    event.params["status"] = "autoFillFailed"
                    event.log(
                        CommonLogPriority.P0,
                        "/event/Login/FetchOtpFailed"
                    )

                }
            )
    }

    /**
     * Checks run in order: network, then phone, then password. The first error stops the later
     * checks, and an empty phone or password skips its check. For example, when offline the
     * network message is reported whatever the phone is.
     */
    internal fun validateInput(
        phone: String,
        password: String = "",
        isLogin: Boolean = false,
        onError: ((String) -> Unit) = { view?.showPhoneError(it) }
    ): Boolean {
        var error: String? = if (!NetworkHelper.isConnected()) {
            ResourceUtils.getString(R.string.tutor_api_net_error)
        } else {
            null
        }

        if (error.isNullOrEmpty() && phone.isNotEmpty()) {
            error = LoginInputValidator.validatePhone(phone)
        }

        if (error.isNullOrEmpty() && password.isNotEmpty()) {
            // The same password is passed as both arguments.
            error = LoginInputValidator.validatePassword(password, password, isLogin)
        }

        // A null or whitespace-only message counts as a pass. Otherwise onError receives it, which
        // by default is the phone error field.
        return if (error.isNullOrBlank()) {
            true
        } else {
            onError(error)
            false
        }
    }

    private fun getRetryDeadline(phone: String) = retryDeadlines[phone] ?: 0L

    /**
     * Example: a code sent at now = 1,000,000 gives a deadline of 1,060,000, so a call at
     * 1,059,999 is refused and one at 1,060,000 is allowed.
     */
    private fun isResendAllowed(phone: String) =
        getRetryDeadline(phone) <= TimeUtils.now()

    override fun sendOtp(phone: String) {
        val format = PhoneNumberHelper.format(phone)
        // The phone must already be in PhoneNumberHelper's format. Any difference shows a toast,
        // logs both forms and sends nothing.
        if (format != phone) {
            ToastUtils.show(ResourceUtils.getString(R.string.login_with_otp_phone_number_invalid))
            val event = DebugLogEvent.create() as DebugLogEvent
            event.params["contentType"] = ("" + OtpWay.SMS.value).toString()
            event.params["errorType"] = (phone).toString()
            event.params["status"] = (format).toString()
            event.log(CommonLogPriority.P0, "/event/Login/FetchOtpWithInvalidPhone")
        } else {
            // During the cooldown, no request or validation happens. The code-sent screen is shown
            // again with the existing deadline.
            if (!isResendAllowed(phone)) {
                view?.showLoginSuccess()
                view?.showCodeSent(phone, getRetryDeadline(phone))
                return
            }

            if (!validateInput(phone)) return

            view?.showMessage(ResourceUtils.getString(R.string.tutor_sending_sms_code))

            launch {
                val way = OtpWay.SMS
                try {
                    // The retriever is started before sendSmsCode, so it is already listening when
                    // the request goes out.
                    startSmsListener(phone, false)

                    repo.sendSmsCode(
                        phone = phone,
                        way = way
                    )
                    // Resending is blocked for one minute after a successful request
                    retryDeadlines[phone] = TimeUtils.now() + 60_000

                    // The cooldown is set only after a successful send, so a failed request can be
                    // retried at once.
                    view?.showLoginSuccess()
                    view?.showCodeSent(phone, getRetryDeadline(phone))
                } catch (e: TutorApiException) {
                    val event = DebugLogEvent.create() as DebugLogEvent
                    event.params["contentType"] = ("" + way.value).toString()
                    event.params["errorType"] = (phone).toString()
                    event.params["status"] = (e.code).toString()
                    event.params["errMsg"] = (e.message).toString()
                    event.log(CommonLogPriority.P0, "/event/Login/FetchOtpFailed")
                    ToastUtils.show(LoginErrorMessages.getMessage(e.code))
                } finally {
                    // This runs after both success and failure.
                    view?.showSmsSent()
                }
            }
        }
    }

    override fun loginWithCredentials(phone: String, password: String) {

        // No password is passed, so only the network and the phone are checked here.
        if (!validateInput(phone, onError = { view?.showPhoneError(it) })) return

        view?.showMessage(ResourceUtils.getString(R.string.tutor_progress_login))
        launch {
            try {
                // The user id is read before login so it can be compared with the id afterwards.
                val lastUserId = UserManager.userId
                // A trial user has the account bound, and any other user logs in directly. Either
                // way the result goes to loginHelper.
                val loginUser = if (UserManager.isTrialUser()) {
                    repo.bindTrialAccount2(phone, password)
                } else {
                    repo.loginWithOtp(phone, password)
                }
                val loginSuccess = loginHelper.login(loginUser)
                // If loginHelper rejects the user, nothing but the finally block reaches the view.
                if (!loginSuccess) return@launch

                // When there was a previous user, isNewRegister becomes true only if the id did
                // not change. For example, trial id 42 stays 42 after binding. With no previous
                // user, the repo's value is kept.
                if (lastUserId > 0) {
                    loginUser.isNewRegister = lastUserId == UserManager.userId
                }

                LoginAnalytics.record(phone)
                view?.setLoading(loginUser.isNewRegister)
                afterLogin()
            } catch (e: TutorApiException) {
                Logger2.tag("LoginPresenter")
                Logger2.exception(e, "")

                // Known codes map to specific strings, so 408 shows the code-expired hint. Any
                // other code uses ApiErrorHelper's message.
                val msg = when (e.code) {
                    400 -> ResourceUtils.getString(R.string.tutor_phone_number_invalid)
                    401 -> ResourceUtils.getString(R.string.tutor_sms_code_error)
                    403 -> ResourceUtils.getString(R.string.tutor_request_too_frequent_try_later)
                    408 -> ResourceUtils.getString(R.string.tutor_sms_code_expired_hint)
                    else -> ApiErrorHelper.getErrorMessage(e)
                }

                view?.showPhoneError(msg)
                view?.clearInput()
            } finally {
                view?.showSmsSent()
            }
        }
    }

    /**
     * Without the repository the button is just disabled. Otherwise it is enabled only for
     * userType "curSemesterOutsideAppBC", and a failed fetch disables it.
     */
    private suspend fun afterLogin() {
        if (!useRepository) {
            view?.setButtonEnabled(false)
            return
        }

        try {
            val userInfo = repo.fetchCurrentUserInfo()
            Logger2.tag("LoginPresenter")
            Logger2.debug("afterLoginSuccess userType=" + userInfo.userType)
            view?.setButtonEnabled(userInfo.userType == "curSemesterOutsideAppBC")
        } catch (e: TutorApiException) {
            Logger2.tag("LoginPresenter")
            Logger2.exception(e, "")
            view?.setButtonEnabled(false)
        }
    }

    /**
     * Uses the same cooldown and validation as sendOtp but has no format check. The SMS listener
     * runs only for the SMS way, success shows a countdown, and errors go through view.showToast.
     */
    override fun requestOtpCode(phone: String, way: OtpWay) {

        if (!isResendAllowed(phone)) {
            view?.showLoginSuccess()
            view?.showCodeSent(phone, getRetryDeadline(phone))
            return
        }

        if (!validateInput(phone)) return

        view?.showMessage(ResourceUtils.getString(R.string.tutor_sending_sms_code))

        launch {
            try {
                if (way == OtpWay.SMS) startSmsListener(phone, true)

                repo.sendSmsCode(phone, way)

                // Every successful resend restarts the 60-second cooldown from now.
                retryDeadlines[phone] = TimeUtils.now() + 60_000

                view?.showLoginSuccess()
                view?.showCountdown(getRetryDeadline(phone))
            } catch (e: TutorApiException) {
                val event = DebugLogEvent.create() as DebugLogEvent
                // The "retry/" prefix separates these failures from first sends in the log.
                event.params["contentType"] = ("retry/" + way.value).toString()
                event.params["errorType"] = (phone).toString()
                event.params["status"] = (e.code).toString()
                event.params["errMsg"] = (e.message).toString()
                event.log(CommonLogPriority.P0, "/event/Login/FetchOtpFailed")
                view?.showToast(LoginErrorMessages.getMessage(e.code))
            } finally {
                view?.showSmsSent()
            }
        }
    }
}

/*
 * Drives LoginPresenter through a recording view: each view call that matters is appended to shown
 * as a "name argument" string, and waitFor polls the main looper until an entry with a given
 * prefix appears. setUp restarts the backend, initialises the app context, mediator and network
 * callback, and logs out. One test refuses a wrong code and then signs up a new phone; the other
 * binds a phone to a trial user with a WhatsApp code.
 */
package com.elmedor.pigeon.module.userStart.login

import android.app.Application
import android.content.Context
import android.net.Uri
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserCenterDefault
import com.elmedor.android.mediator.infra.user.UserCenterService
import com.elmedor.common.network.NetworkCallback
import com.elmedor.common.network.NetworkHelper
import com.elmedor.pigeon.R
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.module.base.user.helper.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.elmedor.pigeon.module.base.user.helper.AccountHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Login by phone and one-time code through the login presenter: the code is sent, a wrong code is
 * refused with the app's message, the right one signs a new phone up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginByOtpTest {
    /**
     * Entries are kept in call order, so first { } finds the earliest matching call.
     */
    private val shown = mutableListOf<String>()

    private val view = object : LoginView {
        // setLoading is recorded under the "newRegister" prefix, and the tests assert on the first
        // such entry.
        override fun setLoading(loading: Boolean) { shown += "newRegister $loading" }
        override fun showError(error: String) { shown += "error $error" }
        override fun showCountdown(seconds: Long) {}
        override fun showMessage(message: String) {}
        override fun showToast(message: String) { shown += "toast $message" }
        override fun showCodeSent(phoneNumber: String, countdownSeconds: Long) { shown += "codeSent $phoneNumber" }
        override fun showLoginSuccess() {}
        override fun setButtonEnabled(enabled: Boolean) {}
        override fun showSmsSent() { shown += "smsSent" }
        override fun clearInput() {}
        override fun showPhoneError(phoneNumber: String) { shown += "phoneError $phoneNumber" }
    }

    @Before
    fun setUp() {
        // Stopping before starting gives each test a freshly started backend.
        BackendStandIn.stop()
        BackendStandIn.start()
        AppContext.init(RuntimeEnvironment.getApplication())
        // The default user center service is registered in the Mediator for the presenter's login
        // path to use.
        Mediator.register(UserCenterService::class.java, UserCenterDefault())
        NetworkHelper.callback = object : NetworkCallback {
            override fun reportHttpFailure(tag: String, uri: String?, type: String?, params: String?, errCode: Int, errInfo: String?) {}
            override fun setToken(token: String?) {}
            override fun getGson() = JsonHelper.getGson()
            override fun isDebugEnabled() = false
            override fun reportError(throwable: Throwable?, url: String?, statusCode: Int) {}
            override fun getBaseUrl() = "https://www.app-one.example"
            override fun getContext(): Context = AppContext.context
            override fun syncServerTime(url: Uri?, value: String?) {}
            override fun getCommonParams() = mapOf("platform" to "android_35")
        }
        // UserManager is static: a user another test signed in would fail this sign-up's identity check
        UserManager.logout()
    }

    /**
     * Waits up to 10 seconds for an entry starting with the text, then asserts with the full list
     * as the message.
     */
    private fun waitFor(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (shown.none { it.startsWith(text) } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("$text in $shown", shown.any { it.startsWith(text) })
    }

    @Test
    fun wrongCodeIsRefusedAndTheRightOneSignsUp() {
        val presenter = LoginPresenter(LoginFlow(null), false)
        presenter.attach(view)

        presenter.sendOtp("9000000077")
        waitFor("codeSent 9000000077")
        val code = BackendStandIn.lastOneTimeCode()

        // The wrong code is always different from the real one: if the code is "000000", "111111"
        // is sent, otherwise "000000".
        presenter.loginWithCredentials("9000000077", if (code == "000000") "111111" else "000000")
        waitFor("phoneError")
        // The refusal must carry the app's own string resource, not the server's text.
        assertEquals("phoneError " + ResourceUtils.getString(R.string.tutor_sms_code_error), shown.first { it.startsWith("phoneError") })

        presenter.loginWithCredentials("9000000077", code)
        waitFor("newRegister")
        assertEquals("newRegister true", shown.first { it.startsWith("newRegister") })
    }

    @Test
    fun aTrialUserBindsThePhoneWithTheCodeResentByWhatsApp() {
        // A trial account is registered and made the current user before the presenter starts.
        runBlocking { UserManager.updateUser(AccountHelper.trialApi.registerTrialAccount()) }
        assertTrue(UserManager.isTrialUser())
        val presenter = LoginPresenter(LoginFlow(null), false)
        presenter.attach(view)

        // The code is requested by WhatsApp, and the view's smsSent call confirms it was sent.
        presenter.requestOtpCode("9000000078", OtpWay.WHATSAPP)
        waitFor("smsSent")
        presenter.loginWithCredentials("9000000078", BackendStandIn.lastOneTimeCode())
        waitFor("newRegister")
        // The binding has to go through the trial login endpoint, after which the user is no
        // longer a trial user.
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /accounts/android/trial/login") })
        assertFalse(UserManager.isTrialUser())
    }
}

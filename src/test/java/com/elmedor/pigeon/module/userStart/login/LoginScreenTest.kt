/*
 * Exercises LoginFragment as it is really opened, either by UserManager.startLogin with
 * AppSessionCallback set or by the login route. The tests cover code login, the route's single
 * login page, a password reset whose result is passed back to the login screen, and a blocked
 * account refused in a dialog. Each built activity comes from the intent the previous one started,
 * and waitUntil polls the main looper with a 10 second deadline.
 */
package com.elmedor.pigeon.module.userStart.login

import android.app.Activity
import androidx.core.view.isVisible
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.app.wrapper.delegate.AppSessionCallback
import com.elmedor.pigeon.module.app.wrapper.delegate.SessionHolder
import com.elmedor.pigeon.module.base.user.helper.UserManager
import android.content.DialogInterface
import com.elmedor.pigeon.helper.login.LoginFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import android.net.Uri
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The login screen as the app opens it (UserManager.startLogin through the session callback):
 * the phone asks for a code, the code typed in logs the user in and the screen answers RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        // startLogin goes through SessionHolder's callback, so it is set before any test opens the
        // screen.
        SessionHolder.callback = AppSessionCallback
        UserManager.logout()
    }

    /**
     * Idles the main looper and sleeps 10 ms between checks, and asserts the condition once more
     * at the end with the label as the message.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(what, done())
    }

    @Test
    fun theCodeSentToThePhoneLogsInFromTheLoginScreen() {
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        UserManager.startLogin(home)
        // The login screen is the activity that startLogin started from the home activity.
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get()
        val fragment = activity.hostedFragment as LoginFragment

        fragment.getFetchView().phoneNumberView.setText("9000000123")
        fragment.getFetchView().fetchCodeButton.performClick()
        waitUntil("the code step shows") { fragment.getLoginView().isVisible }

        // No button is clicked after the code is typed; the wait relies on the typed code alone
        // starting the login.
        fragment.getLoginView().verificationInput.setText(BackendStandIn.lastOneTimeCode())
        waitUntil("logged in") { UserManager.isLoggedIn() && shadowOf(activity).resultCode == Activity.RESULT_OK }
        assertTrue(activity.isFinishing)
        // The default is true, so this passes only when the extra is present and false.
        assertEquals(false, shadowOf(activity).resultIntent.getBooleanExtra("NEED_SHOW_BC_FRESH_USER_DIALOG", true))
    }

    @Test
    fun theLoginRouteLogsInAndLeavesTheUserWhereTheyWere() {
        val page = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        assertTrue(UriRouterRegistry.route(page, Uri.parse("native://pigeon/user/login"), null))
        val login = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val fragment = login.hostedFragment as LoginFragment
        fragment.getFetchView().phoneNumberView.setText("9000000001")
        fragment.getFetchView().fetchCodeButton.performClick()
        waitUntil("the code step shows") { fragment.getLoginView().isVisible }
        fragment.getLoginView().verificationInput.setText(BackendStandIn.lastOneTimeCode())
        // Both conditions are needed: the user is logged in and the route's login page has closed.
        waitUntil("logged in") { UserManager.isLoggedIn() && login.isFinishing }
        // no second login page opens over it
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun aForgottenPasswordIsResetByCodeAndTheLoginScreenLogsInWithTheNewOne() {
        val home = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        UserManager.startLogin(home)
        val loginActivity = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val login = loginActivity.hostedFragment as LoginFragment

        // The password view must exist; !! fails the test otherwise.
        val passwordView = login.passwordLoginView!!
        // Only the phone is filled in; the forgotten password page takes it from here.
        passwordView.fillCredentials("9000000002", null)
        passwordView.binding.forgottenPasswordView.performClick()
        val forgotIntent = shadowOf(loginActivity).nextStartedActivityForResult
        val forgotActivity = Robolectric.buildActivity(ReusingActivity::class.java, forgotIntent.intent).setup().get()
        val forgot = forgotActivity.hostedFragment as ForgotPasswordFragment
        val page = forgot.getContainerView()
        // The phone typed on the login screen must carry over to the reset page.
        assertEquals("9000000002", page.phoneInput.text.toString())

        val codeBefore = BackendStandIn.lastOneTimeCode()
        page.sendCodeView.performClick()
        // A positive cooldown end is the sign that the code was sent.
        waitUntil("code sent") { forgot.coolDownEndMillis > 0 }
        page.codeInput.setText(BackendStandIn.lastOneTimeCode().also { assertTrue(it != codeBefore || codeBefore != null) })
        page.newPasswordInput.setText("newSecret7")
        // The submit button is enabled only once the code and new password are filled in.
        assertTrue(page.submitButton.isEnabled)
        page.submitButton.performClick()
        waitUntil("password reset") { forgotActivity.isFinishing }
        val result = shadowOf(forgotActivity)
        assertEquals(Activity.RESULT_OK, result.resultCode)

        // The reset result is passed to the login fragment by hand under request code 101, and the
        // login then completes with the new password.
        login.onActivityResult(101, result.resultCode, result.resultIntent)
        waitUntil("logged in with the new password") { UserManager.isLoggedIn() && loginActivity.isFinishing }
    }

    @Test
    fun aBlockedAccountIsRefusedWithTheServersMessageAndItsOkClosesTheScreen() {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // LoginFlow gets the activity so it can show the refusal dialog over it.
        val loggedIn = runBlocking { LoginFlow(screen).login(LoginRepo().loginWithPassword2("9000000009", "secret9", false)) }
        assertFalse(loggedIn)
        assertFalse(UserManager.isLoggedIn())
        // Idling lets the posted dialog show before it is read.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("This account is closed", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The dialog's OK closes the screen that LoginFlow was given.
        assertTrue(screen.isFinishing)
    }
}

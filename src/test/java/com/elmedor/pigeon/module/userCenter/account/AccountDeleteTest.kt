/*
 * Drives account deletion through the account page's UI. The test signs in by one-time code, opens
 * the account page by its route and clicks the delete row, goes through two delete pages and
 * confirms in a dialog, then checks that the user is signed out. It then signs in again, checks
 * that a deletion record is pending, clicks the same row, accepts the keep-account dialog and
 * waits until the record id is back to 0. Helpers share the phone number and the dialog lookup.
 */
package com.elmedor.pigeon.module.userCenter.account

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.elmedor.pigeon.R
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Account deletion from the account page's "Delete account" row: requested in two steps, then undone. */
@RunWith(RobolectricTestRunner::class)
class AccountDeleteTest {
    /**
     * The same number is used for both sign-ins and is also typed into the confirm page's input.
     */
    private val phone = "9000000071"

    /**
     * The code is sent first, so lastOneTimeCode returns the code issued for this phone; the login
     * result is asserted.
     */
    private fun signIn() = runBlocking {
        LoginRepo().sendSmsCode(phone, OtpWay.SMS)
        assertTrue(LoginFlow(null).login(LoginRepo().loginWithOtp(phone, BackendStandIn.lastOneTimeCode())))
    }

    /** The account page as its route opens it, with the "Delete account" row clicked. */
    private fun clickDeleteRow(): ReusingActivity {
        // A host activity is needed because the route starts the account page from it; the theme
        // is set before routing.
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        host.setTheme(R.style.tutor_AppTheme)
        assertTrue(UriRouterRegistry.route(host, Uri.parse("native://pigeon/user/account"), null))
        // nextStartedActivity takes the intent the route started, and the account page is built
        // from it.
        val page = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        (page.hostedFragment as AccountInfoFragment).presenter.onManageAccountClick()
        return page
    }

    /**
     * As the test uses it, a recordId above 0 means a deletion is pending and 0 means none.
     */
    private fun deleteRecord() = runBlocking { AccountDeletionHelper.profileApi.getDeleteAccountInfo().recordId }

    /** The showing dialog's positive button; the loading dialog (a ProgressDialog) has it hidden. */
    private fun dialogButton(): View? = (ShadowAlertDialog.getLatestDialog() as AlertDialog?)
        ?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_POSITIVE)?.takeIf { it.visibility == View.VISIBLE }

    @Test
    fun deletionIsRequestedInTwoStepsAndUndoneFromTheSameRow() {
        // Logging out first lets signIn start from no current user.
        BackendStandIn.start()
        UserManager.logout()
        signIn()
        val page = clickDeleteRow()
        // The first delete page starts asynchronously after the click, so the test polls for it
        // before building it.
        RouteTests.waitFor("the first delete page") { shadowOf(page).peekNextStartedActivity() != null }
        val first = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        first.findViewById<View>(R.id.bottomBtn).performClick()
        val confirm = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        // The typed number must be the signed-in phone for the confirm step.
        confirm.findViewById<EditText>(R.id.inputView).setText(phone)
        confirm.findViewById<View>(R.id.bottomBtn).performClick()
        // The confirm dialog is expected to be showing right after the click; a null here fails
        // the test.
        dialogButton()!!.performClick()
        RouteTests.waitFor("the deletion") { confirm.isFinishing }
        assertNull(UserManager.getCurrentUser())

        // The deletion signed the user out, so a new code and login are needed before the record
        // can be read.
        signIn()
        assertTrue(deleteRecord() > 0)
        // The returned page is not used; only the keep-account dialog that the click opens
        // matters.
        clickDeleteRow()
        RouteTests.waitFor("the keep-account dialog") { dialogButton() != null }
        dialogButton()!!.performClick()
        RouteTests.waitFor("the undo") { deleteRecord() == 0 }
        assertEquals(0, deleteRecord())
    }
}

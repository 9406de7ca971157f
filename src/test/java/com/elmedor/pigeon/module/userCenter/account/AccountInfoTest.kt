/*
 * Tests the Compose account page, opened through its route after a password login. openAccountPage
 * returns the activity controller and the Compose root; the tests read that root's semantics tree
 * to find texts, the voice call switch, and, through the fragment's presenter, the email editor.
 * Main-looper idling and short real sleeps are mixed so that both posted UI work and background
 * network calls can complete.
 */
package com.elmedor.pigeon.module.userCenter.account

import android.app.Activity
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.module.userCenter.account.api.ProfileApi
import com.elmedor.pigeon.R
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The account page, opened by its route as the "me" tab's account entry opens it. */
@RunWith(RobolectricTestRunner::class)
class AccountInfoTest {

    @Before
    fun setUp() {
        // Every test signs in again in openAccountPage, so the logout leaves no user from an
        // earlier test.
        BackendStandIn.start()
        UserManager.logout()
    }

    /**
     * Walks the semantics tree depth-first and collects each node's Text values before its
     * children's; a node without text adds nothing because of orEmpty.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * The controller is returned so that tests can reach the activity and its hosted fragment
     * later.
     */
    private fun openAccountPage(): Pair<ActivityController<ReusingActivity>, RootForTest> {
        runBlocking { assertTrue(LoginFlow(null).login(LoginRepo().loginWithPassword2("9000000001", "secret1", false))) }
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        host.setTheme(R.style.tutor_AppTheme)
        assertTrue(UriRouterRegistry.route(host, Uri.parse("native://pigeon/user/account"), null))
        val page = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val fragment = page.get().hostedFragment as AccountInfoFragment
        // The fragment's view is a ComposeView; its first child is cast to RootForTest so that the
        // semantics tree can be read.
        return page to ((fragment.view as ComposeView).getChildAt(0) as RootForTest)
    }

    /**
     * Runs at most 100 rounds of 50 ms of looper time plus 20 ms of real sleep, stops early once
     * the text appears and returns the last snapshot either way, so the caller does its own
     * assert.
     */
    private fun waitForText(root: RootForTest, text: String): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            if (text in shown) break
            Thread.sleep(20)
        }
        return shown
    }

    @Test
    fun theAccountRouteShowsTheSignedInUsersProfile() {
        val (_, root) = openAccountPage()
        val shown = waitForText(root, "Asha")
        // The full list of shown texts is the assertion message, so a failure shows what was on
        // the page.
        assertTrue(shown.toString(), "Asha" in shown && "Grade 7" in shown && "Nickname" in shown && "Email" in shown && "9000000001" in shown)
    }

    @Test
    fun theVoiceCallSwitchTurnsTheRemindersOnAtTheBackend() {
        val (_, root) = openAccountPage()
        // Flattens the tree with the node itself first, so the root is searched too.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // The switch is taken to be the first node that has a toggleable state.
        fun switch() = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        RouteTests.waitFor("the voice call switch") { switch() != null }
        assertEquals(ToggleableState.Off, switch()!!.config[SemanticsProperties.ToggleableState])
        // The click action is invoked directly, just as a tap on the switch would do.
        switch()!!.config[SemanticsActions.OnClick].action!!.invoke()
        RouteTests.waitFor("the switch on") { switch()!!.config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        // A fresh ProfileApi reads the setting back from the backend, which proves the change was
        // saved and not only shown.
        assertTrue(runBlocking { ProfileApi().getNotifySettings().ivrEnabled })
    }

    @Test
    fun theEmailRowSavesANewEmailAndTheRowShowsIt() {
        val (page, root) = openAccountPage()
        // The Email row must be shown before the click, so the presenter's profile state is
        // loaded.
        waitForText(root, "Email")
        (page.get().hostedFragment as AccountInfoFragment).presenter.onEditEmailClick()
        // The for-result variant keeps the editor's intent so that the editor can be built from
        // it.
        val editorIntent = shadowOf(page.get()).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(ReusingActivity::class.java, editorIntent.intent).setup().get()
        editor.findViewById<EditText>(R.id.emailInput).setText("asha.k@mail.example")
        val navigation = editor.findViewById<ViewGroup>(R.id.navigation)
        (0 until navigation.childCount).map { navigation.getChildAt(it) }
            .first { it is TextView && it.text.toString() == "Save" }.performClick()
        // Polls up to 100 times, idling the main looper, until the save finishes the editor.
        for (i in 0 until 100) {
            if (editor.isFinishing) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // the editor's result as the page gets it (request code 10)
        (page.get().hostedFragment as AccountInfoFragment).onActivityResult(10, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        assertTrue("asha.k@mail.example" in waitForText(root, "asha.k@mail.example"))
        // The current user's cached email is also checked, besides the row.
        assertEquals("asha.k@mail.example", UserManager.getCurrentUser()!!.email)
    }
}

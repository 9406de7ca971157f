package com.elmedor.pigeon.module.userCenter.account

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.elmedor.pigeon.R
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The account page, opened by its route as the "me" tab's account entry opens it. */
@RunWith(RobolectricTestRunner::class)
class AccountInfoTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        UserManager.logout()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun theAccountRouteShowsTheSignedInUsersProfile() {
        runBlocking { assertTrue(LoginFlow(null).login(LoginRepo().loginWithPassword2("9000000001", "secret1", false))) }
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        host.setTheme(R.style.tutor_AppTheme)
        assertTrue(UriRouterRegistry.route(host, Uri.parse("native://pigeon/user/account"), null))
        val page = Robolectric.buildActivity(ReusingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = page.hostedFragment as AccountInfoFragment
        val root = (fragment.view as ComposeView).getChildAt(0) as RootForTest

        var shown = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            if ("Asha" in shown) break
            Thread.sleep(20)
        }
        assertTrue(shown.toString(), "Asha" in shown && "Grade 7" in shown && "Nickname" in shown && "Email" in shown)
    }
}

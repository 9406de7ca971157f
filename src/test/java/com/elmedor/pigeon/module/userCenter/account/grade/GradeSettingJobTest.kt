/*
 * Tests the grade picker fragment on its own: after a password login the page is built directly,
 * grade 8 is clicked, and the test waits for the "grade.changed" broadcast. It then checks the
 * previous grade id in the broadcast, the user's new grade, a request to the grade endpoint and
 * that the page finishes. tearDown restarts the backend so the changed grade does not carry over.
 */
package com.elmedor.pigeon.module.userCenter.account.grade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.pigeon.R
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.helper.login.LoginFlow
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.activity.helper.SingleFragmentActivityHelper
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The grade picker of the account page: another grade is changed on the server, broadcast, and the page closes. */
@RunWith(RobolectricTestRunner::class)
class GradeSettingJobTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
        UserManager.logout()
        // The signed-in user starts at grade 7, as the broadcast check below expects.
        runBlocking { assertTrue(LoginFlow(null).login(LoginRepo().loginWithPassword2("9000000001", "secret1", false))) }
    }

    @After
    fun tearDown() {
        // a restarted stand-in reads the data file again, so the changed grade does not leak into
        // other tests, which expect the stand-in to be running
        BackendStandIn.stop()
        BackendStandIn.start()
        // Logging out after the restart leaves no cached user holding grade 8 for later tests.
        UserManager.logout()
    }

    @Test
    fun pickingAnotherGradeChangesItOnTheServerAndClosesThePage() {
        val app = RuntimeEnvironment.getApplication()
        var changed: Intent? = null
        // The receiver is registered before the page exists so the broadcast cannot be missed.
        BroadcastHelper(app).register(object : BroadcastHelper.OnReceiveListener() {
            override fun onReceive(context: Context, intent: Intent) {
                changed = intent
            }
        }, "grade.changed")
        // The fragment is hosted through the single-fragment builder with an empty Bundle instead
        // of a route.
        val intent = SingleFragmentActivityHelper.createBuilder(app, ReusingActivity::class.java)
            .setFragment(GradeSettingFragment::class.java, Bundle()).build()
        val page = Robolectric.buildActivity(ReusingActivity::class.java, intent).setup().get()

        val rows = page.findViewById<LinearLayout>(R.id.grade_container)
        // Each row's tag is a Grade; the cast fails if any row has another tag, and first() fails
        // when no row has id 8.
        val row8 = (0 until rows.childCount).map { rows.getChildAt(it) }.first { (it.tag as Grade).id == 8 }
        row8.performClick()
        // Polls with a 10 second deadline until the broadcast arrives.
        val end = System.currentTimeMillis() + 10_000
        while (changed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The extra defaults to 0, so a missing extra fails against 7.
        assertEquals(7, changed!!.getIntExtra("grade.before.changed.grade.id", 0))
        assertEquals(8, UserManager.getGrade()!!.id)
        assertTrue(BackendStandIn.requests().any { it.contains("/profile/grade") })
        assertTrue(page.isFinishing)
    }
}

/*
 * Joins SignInPresenter and SignInPresenter2 to a LiveTestRoom that has courseId 532 in its
 * Bundle. It delivers the room config with the sign-in widget's JSON. It then checks the card, a
 * tap on sign in, and the one request sent. ViewEventListener is given the content root and the
 * bottom and head bars.
 */
package com.vallenix.tutor.live.module.signin

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.helper.ViewEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: the room's sign-in config opens the sign-in card; signing in earns the coins once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun signInConfigFromTheRoomShowsTheCardAndSigningInEarnsCoins() {
        // courseId 532 reappears as lessonId in the request checked at the end.
        live = LiveTestRoom(3002, Bundle().apply { putInt("courseId", 532) })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val root = activity.findViewById<View>(android.R.id.content)
        val presenter = SignInPresenter()
        live.join(presenter, SignInPresenter2(root, presenter, ViewEventListener(root,
                activity.findViewById(ViewIds.live_bottom_bar), activity.findViewById(ViewIds.live_head_bar), false)))
        // the room config (260) carries the sign-in widget's config (org 5, widget 2) as JSON
        live.deliver(LiveTestRoom.config(5, 2, "{\"signInEnabled\":true,\"signInType\":1}"))
        // The card is added on the config, so the wait is on its view id.
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.liveSignInView) != null }
        assertEquals("Sign in for coins", activity.findViewById<TextView>(ViewIds.signInTitleView).text)
        // The coin text "+5" is asserted; the delivered config sets only signInEnabled and
        // signInType.
        assertEquals("+5", activity.findViewById<TextView>(ViewIds.coinDescView).text)

        // A single tap on the sign-in button.
        activity.findViewById<View>(ViewIds.signInBtn).performClick()
        val signed = activity.findViewById<View>(ViewIds.signedInTextView)
        // Waits for the signed-in text to become visible after the tap.
        LiveTestRoom.waitFor { signed.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, signed.visibility)
        // Exactly one POST for episode 3002 with teamId 0 and lessonId 532, so the single tap sent
        // one request.
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/signin/episodes/3002?teamId=0&lessonId=532") })
    }
}

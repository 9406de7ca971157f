/*
 * Signs in a user through the one-time-code login, joins the nickname presenter and view to a test
 * room on the large live layout, and opens the dialog by posting the edit-nickname event. Typing
 * then drives the dialog's checks: a name with a disallowed character disables confirm and shows
 * the rule, and an allowed one enables it and shows its length. Confirming sends the nickname
 * POST, closes the dialog with a toast, and after the animation time the entrance sits below the
 * room's bottom edge.
 */
package com.vallenix.tutor.live.module.nickname

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.module.eventbus.EditNicknameEvent
import com.vallenix.tutor.live.module.nickname.ui.NicknameDialog
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Job: the nickname dialog checks the typed name and saves an allowed one for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NicknameModifyJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun theDialogRefusesIllegalNamesAndSavesAnAllowedOne() {
        live = LiveTestRoom(3020)
        runBlocking {
            // The code sent by this request is read back from BackendStandIn on the next line, so
            // the login completes and the save has a signed-in user.
            LoginRepo().sendSmsCode("9000000001", OtpWay.SMS)
            LoginRepo().loginWithOtp("9000000001", BackendStandIn.lastOneTimeCode())
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the room screen holds the entrance's stub
        activity.setContentView(R.layout.live_h_activity_large_live)
        val room = activity.findViewById<ViewGroup>(android.R.id.content)
        val presenter = LiveModifyNicknamePresenter()
        val view = NicknameViewImpl(room, activity, presenter)
        live.join(presenter, view)

        // a tap on the own nickname in the quiz rank opens the dialog
        EventBus.getDefault().post(EditNicknameEvent)
        // The event opens the dialog synchronously, so it is already the latest dialog without any
        // wait.
        val dialog = ShadowDialog.getLatestDialog() as NicknameDialog
        assertTrue(dialog.isShowing)
        val binding = dialog.binding

        // "!" falls outside letters, digits, spaces, underscore and hyphen, so confirm stays
        // disabled.
        binding.nicknameInput.setText("Tom!")
        assertFalse(binding.confirmBtn.isEnabled)
        assertEquals("Use only letters, digits, spaces, _ and -", binding.modifyNicknameTipsView.text.toString())

        // "Tom_01" uses only allowed characters and is 6 long, giving "6/20" against the
        // 20-character limit.
        binding.nicknameInput.setText("Tom_01")
        assertTrue(binding.confirmBtn.isEnabled)
        assertEquals("6/20", binding.nicknameLengthTipsView.text.toString())
        binding.confirmBtn.performClick()
        LiveTestRoom.waitFor { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        assertEquals("Nickname changed", ShadowToast.getTextOfLatestToast())
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /accounts/android/users/current/profile/nickname") })
        // the saved name slides the entrance out below the room's bottom edge
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val entrance = activity.findViewById<View>(ViewIds.liveModifyNicknameEntranceView)
        // A zero height would pass the position check trivially, so a laid-out entrance is
        // required first; top plus translationY is its drawn top edge.
        assertTrue(entrance.height > 0 && entrance.top + entrance.translationY >= room.height)
    }
}

package com.elmedor.pigeon.module.live

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.lesson.feedback.model.CommentTag
import com.elmedor.pigeon.module.live.outroom.data.EpisodeFeedbackConfig
import com.elmedor.pigeon.module.live.outroom.ui.EpisodeCommentDialog
import com.elmedor.pigeon.module.live.outroom.ui.EpisodeCommentDialogStatus
import com.elmedor.pigeon.module.userStart.login.LoginRepo
import com.elmedor.pigeon.module.userStart.login.OtpWay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The after-class comment dialog: stars, a tag and text, sent to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class EpisodeCommentTest {

    @Test
    fun aRatedTaggedCommentIsSubmittedAndTheDialogCloses() {
        BackendStandIn.start()
        runBlocking {
            LoginRepo().sendSmsCode("9000000001", OtpWay.SMS)
            LoginRepo().loginWithOtp("9000000001", BackendStandIn.lastOneTimeCode())
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = BaseFragment()
        // commitNow attaches the host fragment at once, before the dialog that takes it is built.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        var submitted = false
        val config = EpisodeFeedbackConfig(
            score2episodeCommentTag = mapOf("5" to listOf(CommentTag(11, "Patient"))),
            ptmQuestionnaire = null
        )
        val dialog = EpisodeCommentDialog(host, 901, 0, config, EpisodeCommentDialogStatus.COMMON, { submitted = true })
        dialog.show()

        // Clicking child 4 of tagsContainer alone leaves hintText disabled; it becomes enabled
        // only after the first entry in commentTagsView is clicked.
        dialog.binding.tagsContainer.getChildAt(4).performClick()
        assertFalse(dialog.binding.hintText.isEnabled)
        dialog.binding.commentTagsView.getChildAt(0).performClick()
        assertTrue(dialog.binding.hintText.isEnabled)
        dialog.binding.inputField.setText("Great class")
        // hintText is the control that submits the stars, tag and text.
        dialog.binding.hintText.performClick()

        // Up to 200 passes of idling the main looper with 20 ms sleeps; once the callback has run,
        // the remaining passes still idle the looper but no longer sleep.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (submitted) return@repeat
            Thread.sleep(20)
        }
        assertTrue(submitted)
        assertFalse(dialog.isShowing)
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-outroom-gateway/android/episode-comments?lessonId=901") })
    }
}

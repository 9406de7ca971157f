package com.elmedor.pigeon.module.live

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bramenia.tutor.infra.market.MarketDialog
import com.elmedor.pigeon.RouteTests.waitFor
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.module.lesson.feedback.FeedbackViewIds
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackDialog
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.TeacherFaultFeedbackQuestionView
import com.elmedor.pigeon.module.live.outroom.ui.PtmFeedbackDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * After a class: the room's exit result reaches the out-room navigator that the live service
 * (LiveModuleImpl.createLiveFragment) gives the page that started the room, which shows what the
 * episode's out-room config asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class OutRoomFeedbackTest {

    /**
     * The controller is kept as a field so a test can later pause and resume the same activity, as
     * the homework-reminder test does. JUnit creates a new test instance per method, so each test
     * gets its own page.
     */
    private val page = Robolectric.buildActivity(FragmentActivity::class.java)

    private fun leaveClass(episodeId: Int): FragmentActivity {
        BackendStandIn.start()
        val activity = page.setup().get()
        val host = BaseFragment()
        // commitNow attaches the host synchronously, so it is already added to the activity when
        // createLiveFragment receives it.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // what HLargeLiveActivity.exitRoom returns
        val exit = Intent().putIntegerArrayListExtra("episodeIds", arrayListOf(episodeId))
            .putExtra("teamId", 46).putExtra("lessonId", 460)
        // The `!!` fails the test with a NullPointerException if the service returns no fragment
        // for this host.
        Mediator.get(LiveService::class.java).createLiveFragment(host, 0)!!.startLive(exit, false)
        return activity
    }

    @Test
    fun thePtmQuestionnaireIsAnsweredAtTheBackend() {
        leaveClass(4601)
        // Polls until the newest dialog is the PTM dialog; an earlier or different dialog keeps
        // the wait going until it times out.
        waitFor("the PTM feedback dialog") { ShadowDialog.getLatestDialog() is PtmFeedbackDialog }
        val dialog = ShadowDialog.getLatestDialog() as PtmFeedbackDialog
        // startsWith matches the path and the leading query parameters, so any further parameters
        // after isReplay would not break the check.
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-outroom-gateway/android/out-room-config?episodeId=4601&courseId=46&isReplay=false") })
        // single() also fails the test if the questionnaire holds anything other than exactly one
        // question.
        assertEquals("How was the parent-teacher meeting?", dialog.questionViews.single().binding.titleText.text.toString())

        dialog.questionViews.single().options!!.first().performClick()
        // The dialog closing is taken as the sign the answer was accepted, and only then is the
        // submit request checked.
        waitFor("the answer to be taken") { !dialog.isShowing }
        assertTrue(BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-gateway/android/teacher-fault-feedback/submit") })
    }

    @Test
    fun rateUsOpensTheStorePageWhenPlayGivesNoReview() {
        val activity = leaveClass(4602)
        waitFor("the rate-us dialog") { ShadowDialog.getLatestDialog() is MarketDialog }
        (ShadowDialog.getLatestDialog() as MarketDialog).getBinding().titleText.performClick()
        // peek does not consume the started intent, so the next line can still take it with
        // nextStartedActivity.
        waitFor("the store page") { shadowOf(activity).peekNextStartedActivity() != null }
        // With no in-app review available, the expected fallback is a market URI built from the
        // test app's own package name.
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theTeachersFaultQuestionIsAnsweredAtTheBackend() {
        leaveClass(4301)
        waitFor("the fault feedback dialog") { ShadowDialog.getLatestDialog() is FaultFeedbackDialog }
        // The dialog's question container is expected to hold a TeacherFaultFeedbackQuestionView
        // as its first child; the cast fails otherwise.
        val question = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(FeedbackViewIds.questionContainer).getChildAt(0) as TeacherFaultFeedbackQuestionView
        assertEquals("Did the teacher start on time?", question.binding.questionText.text.toString())
        question.binding.positiveOption.performClick()
        // Here the wait is on the request itself, since the flow continues to another dialog
        // instead of simply closing.
        waitFor("the answer") { BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-gateway/android/teacher-fault-feedback/submit") } }
        // the answered questionnaire leads on to the episode's rating (here the rate-us dialog)
        waitFor("the rate-us dialog") { ShadowDialog.getLatestDialog() is MarketDialog }
    }

    @Test
    fun theHomeworkReminderComesWhenTheUserReturnsFromTheStore() {
        val activity = leaveClass(4301)
        waitFor("the fault feedback dialog") { ShadowDialog.getLatestDialog() is FaultFeedbackDialog }
        val question = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(FeedbackViewIds.questionContainer).getChildAt(0) as TeacherFaultFeedbackQuestionView
        // The negative answer is used here, and it also leads on to the rate-us dialog.
        question.binding.negativeOption.performClick()
        waitFor("the rate-us dialog") { ShadowDialog.getLatestDialog() is MarketDialog }
        (ShadowDialog.getLatestDialog() as MarketDialog).getBinding().titleText.performClick()
        waitFor("the store page") { shadowOf(activity).peekNextStartedActivity() != null }
        // Consumes the store intent, so the later peek only sees an activity started after the
        // page resumes.
        shadowOf(activity).nextStartedActivity
        // the store covers the page; the user comes back
        page.pause().resume()
        // Any newly started activity after the resume counts as the homework reminder; its target
        // is not checked.
        waitFor("the homework reminder") { shadowOf(activity).peekNextStartedActivity() != null }
    }
}

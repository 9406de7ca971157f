/*
 * Checks a lesson's ratings page and the teacher fault questionnaire in Robolectric against
 * BackendStandIn. The first test routes to the comments page as a signed-in user, waits for the
 * adapter items, and checks their order and the header's average. It then clicks one row's like
 * button and waits for the like request. The second hosts an empty BaseFragment in a bare
 * FragmentActivity, asks FaultFeedbackHelper for lesson 101's feedback and answers the dialog's
 * first question. Both tests poll with RouteTests.waitFor because the loads finish asynchronously.
 */
package com.elmedor.pigeon.module.lesson

import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.RouteTests.waitFor
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.android.mediator.live.DefaultLiveService
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.lesson.feedback.FeedbackViewIds
import com.elmedor.pigeon.module.lesson.feedback.comments.LessonCommentListFragment
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentItemView
import com.elmedor.pigeon.module.lesson.feedback.comments.ui.CommentListHeaderView
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackDialog
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackKeyFrom
import com.elmedor.pigeon.module.lesson.feedback.fault.ui.TeacherFaultFeedbackQuestionView
import com.elmedor.pigeon.module.lesson.feedback.helper.FaultFeedbackHelper
import com.elmedor.pigeon.module.lesson.feedback.model.CommentItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A lesson's ratings, opened by their route, against the backend stand-in: list, stats, like; and
 * the teacher fault questionnaire that a lesson's pages ask through FaultFeedbackHelper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class LessonCommentsTest {

    @Test
    fun theRouteListsTheLessonsRatingsNewestFirstAndLikesOne() {
        BackendStandIn.start()
        if (!Mediator.isRegistered(LiveService::class.java)) Mediator.register(LiveService::class.java, DefaultLiveService())
        // The route asks for a signed-in user: the user signed in below is told to it by hand.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
        })
        RouteTests.signIn()
        val opened = RouteTests.route("native://pigeon/lesson/comments?lessonId=101")
        val activity = Robolectric.buildActivity(ReusingActivity::class.java, opened).setup().get()
        val fragment = activity.hostedFragment as LessonCommentListFragment
        waitFor("the ratings") { fragment.adapter.items.isNotEmpty() }
        // Ratings 301, 302 and 303 reach the adapter in this order.
        assertEquals(listOf(301, 302, 303), fragment.adapter.items.map { (it as CommentItem).id })

        val list = fragment.requireView().findViewById<RecyclerView>(FeedbackViewIds.recyclerView)
        // More than two children means the header and at least two rating rows are laid out, so
        // both lookups below can find their views.
        waitFor("the rows") { list.childCount > 2 }
        // single fails the test unless exactly one header row is attached.
        val header = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CommentListHeaderView>().single()
        assertEquals("3.7", header.binding.avgStar.text.toString())
        // single also fails when no row, or more than one row, shows that user name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CommentItemView>()
            .single { it.binding.userNameView.text == "Kabir" }
        row.binding.likeView.performClick()
        waitFor("the like") { BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-outroom-gateway/android/comments/302/like") } }
        // Index 1 holds rating 302, the one liked; once its POST is seen, its like count must read
        // 1.
        assertEquals(1, (fragment.adapter.items[1] as CommentItem).likeCount)
    }

    @Test
    fun theFaultFeedbackDialogAsksTheLessonsQuestionAndSendsTheAnswer() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // commitNow attaches the host synchronously, so it is already added when
        // FaultFeedbackHelper is built on it.
        val host = BaseFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        FaultFeedbackHelper(host).fetchFaultFeedback(101, FaultFeedbackKeyFrom.KEY_FROM_HOMEWORK)
        waitFor("the dialog") { ShadowDialog.getLatestDialog() is FaultFeedbackDialog }
        // The first question's view is the first child of the dialog's question container.
        val question = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(FeedbackViewIds.questionContainer)
            .getChildAt(0) as TeacherFaultFeedbackQuestionView
        assertEquals("Did the teacher start on time?", question.binding.questionText.text.toString())
        // Clicking the positive option sends the answer, seen as the submit POST the test then
        // waits for.
        question.binding.positiveOption.performClick()
        waitFor("the answer") { BackendStandIn.requests().any { it.startsWith("POST /pigeon-live-gateway/android/teacher-fault-feedback/submit") } }
    }
}

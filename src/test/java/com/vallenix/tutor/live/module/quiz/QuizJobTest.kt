/*
 * Runs the quiz presenter in a LiveTestRoom along two paths: through a proxy view that records
 * calls, and through the real quiz layout. Both tests share startQuiz. It delivers a keynote whose
 * page 21 carries the quiz widget config, moves the page state to 21, then delivers the widget
 * state that starts a quiz with the given id. The first test asserts the view calls, the judged
 * result and the single submit request. The second drives the inflated question sheet by clicks
 * and reads the report views.
 */
package com.vallenix.tutor.live.module.quiz

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedor.pigeon.backend.BackendStandIn
import com.google.protobuf.ByteString
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.data.quiz.QuizAnswer
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.liveranklist.quiz.QuizRankView
import com.vallenix.tutor.live.module.quiz.data.QuizReportResult
import com.vallenix.tutor.live.module.quiz.ui.PigeonQuizReportView
import com.vallenix.tutor.live.ui.QuizQuestionActionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Job: the teacher starts the quiz of the page; the student's answer is submitted to the backend,
 * judged there, and the result is shown; the quiz view shows the question and the judged report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizJobTest {
    private lateinit var live: LiveTestRoom
    /**
     * Names of the recorded view calls, in call order; only showQuiz and showQuizResult are added.
     */
    private val shown = mutableListOf<String>()
    /**
     * Report last passed to showQuizResult; it stays null until the presenter reports a judged
     * answer.
     */
    private var result: QuizReportResult? = null

    @After
    fun leave() = live.leave()

    /** The quiz view as the presenter drives it: each call recorded by name. */
    private fun view(): QuizView {
        // A do-nothing rank view: methods returning a primitive boolean get false, because a proxy
        // returning null for a primitive return type throws, and every other method gets null.
        val rank = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QuizRankView::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as QuizRankView
        // Answers each QuizView call by method name: getRankListView hands out the stub above,
        // showQuizResult stores its report and returns true, showTimedQuiz returns false, and any
        // other call returns null, being recorded only if it is showQuiz.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(QuizView::class.java)) { _, m, args ->
            when (m.name) {
                "getRankListView" -> rank
                "showQuizResult" -> { result = args[0] as QuizReportResult; shown.add(m.name); true }
                "showTimedQuiz" -> false
                else -> { if (m.name == "showQuiz") shown.add(m.name); null }
            }
        } as QuizView
    }

    /** The courseware page 21 carries the quiz config (org 5, widget 4): one choice, B right; the teacher starts it. */
    private fun startQuiz(quizId: Int) {
        // The info pair (5, 4) is the same org and widget pair the starting state below uses; the
        // JSON makes a single-choice question over A, B and C with choice answer index 1, which is
        // B.
        val quiz = CommonProto.Envelope.newBuilder()
            .setInfo(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(4))
            .setPayload(ByteString.copyFromUtf8("{\"questionType\":1,\"options\":[\"A\",\"B\",\"C\"],\"choiceAnswers\":[1],\"blankAnswers\":[]}"))
        // Page 21 holds the quiz config but is not the keynote's current page (20), so the page
        // state delivered next is what moves the room onto it.
        val page = UserDatasProto.PageMessage.newBuilder().setId(21).setPageType(1).addWidgetConfigs(quiz)
        live.deliver(KeynoteInfo().apply {
            updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(20)
                .addSections(UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1).addPages(page)).build())
        })
        live.deliver(PageState().apply { pageId = 21 })
        // Widget state for the same (5, 4) pair, with status 200 and the given liveQuizId;
        // rewardCoinCount 5 is the coin count the first test expects back.
        live.deliver(LiveTestRoom.state(5, 4, "{\"status\":200,\"rankType\":0,\"liveQuizId\":$quizId,\"startTime\":0,\"rewardCoinCount\":5,\"teamId2RankBizKey\":{}}"))
    }

    @Test
    fun answerIsJudgedByTheBackendAndTheResultShown() {
        // Episode 3020 reappears in the submit path asserted at the end.
        live = LiveTestRoom(3020)
        val presenter = live.join(PigeonQuizPresenter(), view())
        startQuiz(901)
        // Waits until the presenter shows the question; by then the only recorded call must be
        // showQuiz.
        LiveTestRoom.waitFor { shown.isNotEmpty() }
        assertEquals(listOf("showQuiz"), shown)

        // Index 1 is B, the config's choice answer, so the asserted status is CORRECT.
        presenter.submitAnswer(QuizAnswer(listOf(1)))
        LiveTestRoom.waitFor { result != null }
        assertEquals(QuizReportResult.AnswerStatus.CORRECT, result!!.answerStatus)
        assertEquals(5, result!!.coinCount)
        // Exactly one submit for episode 3020 and quiz 901; the prefix match leaves the teamId
        // value open.
        assertEquals(1, BackendStandIn.requests().count { it.startsWith("POST /pigeon-live-inroom-gateway/android/live-quiz/student/episodes/3020/quizzes/901/submit?teamId=") })
    }

    @Test
    fun quizViewShowsTheQuestionAndTheJudgedReport() {
        live = LiveTestRoom(3021)
        // A bare activity with a FrameLayout content root, into which the quiz area layout is
        // inflated.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        LayoutInflater.from(activity).inflate(R.layout.live_view_quiz_area, root)
        // Adds the chat input mask and an accessory bar with three entrance images, each under its
        // ViewIds id, next to the inflated quiz area.
        root.addView(View(activity).apply { id = ViewIds.chatInputViewMask })
        root.addView(ConstraintLayout(activity).apply {
            id = ViewIds.accessories
            listOf(ViewIds.badgeEntranceView, ViewIds.coinRankListEntrance, ViewIds.quizRankListEntrance).forEach { addView(ImageView(activity).apply { id = it }) }
        })
        val presenter = PigeonQuizPresenter()
        live.join(presenter, QuizViewImpl(activity, root, presenter))
        startQuiz(902)
        // The question sheet only exists once the quiz has started, so the wait is on its
        // container id.
        LiveTestRoom.waitFor { root.findViewById<View>(ViewIds.quizActionContainer) != null }
        val sheet = root.findViewById<QuizQuestionActionView>(ViewIds.quizActionContainer)
        assertEquals(View.VISIBLE, root.findViewById<View>(ViewIds.liveQuizToggleContainer).visibility)
        // The three option views hold A, B and C in config order.
        assertEquals(listOf("A", "B", "C"), (0..2).map { (sheet.binding.optionsContainer.getChildAt(it) as TextView).text.toString() })
        // Submit starts disabled, since no option has been picked yet.
        assertEquals(false, sheet.binding.submitButton.isEnabled)

        // Picks option 0, A, a wrong answer because the config's answer is B.
        sheet.binding.optionsContainer.getChildAt(0).performClick()
        sheet.binding.submitButton.performClick()
        // The safe call covers the report container not existing yet.
        LiveTestRoom.waitFor { root.findViewById<View>(ViewIds.quizReportContainer)?.visibility == View.VISIBLE }
        val report = root.findViewById<PigeonQuizReportView>(ViewIds.quizReportView).binding
        // Once the report is visible, the question sheet is gone.
        assertEquals(View.GONE, sheet.visibility)
        assertEquals("A", report.userAnswerView.text.toString())
        assertEquals("B", report.correctAnswerView.text.toString())
        // "1" is the asserted incorrect count after the single wrong pick.
        assertEquals("1", report.incorrectCount.text.toString())
    }
}

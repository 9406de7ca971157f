package com.vallenix.tutor.live.highschool.large

import android.os.Looper
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.module.userStart.login.LoginFragment
import com.google.protobuf.ByteString
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.chat.live.LiveChatInputView
import com.vallenix.tutor.live.ui.QuizQuestionActionView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Jobs: a visitor with no account in the class's room sees the chat lines and answers the quiz as a trial user: nothing is posted; two minutes on, the room asks the visitor to sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class VisitorRoomTest {

    @Test
    fun aVisitorSeesTheChatAndItsAnswerGoesNowhere() {
        BackendStandIn.start()
        LiveAndroid.onUserChanged() // the host reports no user: a user that an earlier test kept is dropped
        val room = LiveTestRoom.openLiveScreen(4311)
        RouteTests.waitFor("the room entered") { room.presenterHolder.enterRoomFlow.isRoomEntered }
        // Two chat lines are sent, so the adapter should reach exactly two items.
        LiveTestRoom.peerSends(SendMessage.build(61, "Welcome", 1, "Ms. Rao", 73, "Team Wren", false, listOf(0)))
        LiveTestRoom.peerSends(SendMessage.build(1002, "Is a square a triangle?", 2, "Ravi", 73, "Team Wren", false, listOf(0)))
        val chat = room.presenterHolder.chat.v as LiveChatInputView
        RouteTests.waitFor("the chat lines") { chat.adapter.itemCount == 2 }

        // the teacher starts the page's quiz (org 5, widget 4); the visitor picks B and submits
        val quiz = CommonProto.Envelope.newBuilder().setInfo(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(4))
            .setPayload(ByteString.copyFromUtf8("{\"questionType\":1,\"options\":[\"A\",\"B\",\"C\"],\"choiceAnswers\":[1],\"blankAnswers\":[]}"))
        // Sets the keynote's current page to 51 inside section 1, the page whose widget configs
        // hold the quiz envelope.
        LiveTestRoom.peerSends(KeynoteInfo().apply {
            updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(51).addSections(UserDatasProto.KeynoteSectionProto.newBuilder()
                .setId(1).setSectionType(1).addPages(UserDatasProto.PageMessage.newBuilder().setId(51).setPageType(1).addWidgetConfigs(quiz))).build())
        })
        // Points the room at page 51, the page that holds the quiz.
        LiveTestRoom.peerSends(PageState().apply { pageId = 51 })
        // Addressed with the same pair as the envelope's IntPoint, so it reaches that widget.
        // liveQuizId 911 is the id in the submit path checked below.
        LiveTestRoom.peerSends(LiveTestRoom.state(5, 4, "{\"status\":200,\"rankType\":0,\"liveQuizId\":911,\"startTime\":0,\"rewardCoinCount\":5,\"teamId2RankBizKey\":{}}"))
        RouteTests.waitFor("the answer sheet") { room.findViewById<QuizQuestionActionView>(ViewIds.quizActionContainer) != null }
        val sheet = room.findViewById<QuizQuestionActionView>(ViewIds.quizActionContainer)
        // Index 1 is the second option, B.
        sheet.binding.optionsContainer.getChildAt(1).performClick()
        // Checks that the pick enabled submit before it is tapped.
        assertTrue(sheet.binding.submitButton.isEnabled)
        sheet.binding.submitButton.performClick()
        // Kept as a lambda so it can be polled by waitFor and checked again after the wait.
        val posted = { BackendStandIn.requests().any { it.contains("/live-quiz/student/episodes/4311/quizzes/911/submit") } }
        // This overload is expected to return without failing once its wait runs out. The
        // assertion after it then shows that no submit request appeared in that time.
        LiveTestRoom.waitFor(1000, posted)
        assertFalse(posted())
    }

    @Test
    fun twoMinutesInTheRoomOpenTheLoginForAVisitor() {
        BackendStandIn.start()
        LiveAndroid.onUserChanged()
        val room = LiveTestRoom.openLiveScreen(4311)
        RouteTests.waitFor("the room entered") { room.presenterHolder.enterRoomFlow.isRoomEntered }
        // Runs everything scheduled on the main looper within the next two minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        // Drains every started activity until the shadow returns null.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        // Uses first because other activities may have been started besides the login one.
        val login = started.first { it.component?.className == ReusingActivity::class.java.name }
        assertTrue(Robolectric.buildActivity(ReusingActivity::class.java, login).setup().get().hostedFragment is LoginFragment)
    }
}

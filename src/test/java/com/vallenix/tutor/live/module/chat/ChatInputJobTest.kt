/*
 * Runs against the full HLargeLiveActivity opened by LiveTestRoom.openLiveScreen, with a signed-in
 * user swapped into the mediator and restored in finally. The type helper plays the
 * ChatInputActivity that the room started for a result: it checks the request code, types and
 * sends, then hands the result back to the room. The first half taps the chat hint, sends text
 * under request 139, advances the looper 11 seconds and checks for a single SendMessage in the
 * engine's sent user data. The second half has the peer send a keynote with a fill-in-the-blank
 * quiz page, switch to that page and start the quiz. It then types into the blank under request
 * 200 and checks the text and an enabled submit button.
 */
package com.vallenix.tutor.live.module.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.google.protobuf.ByteString
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.highschool.large.HLargeLiveActivity
import com.vallenix.tutor.live.module.chat.live.input.ChatInputActivity
import com.vallenix.tutor.live.ui.QuizQuestionActionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Job: the room's text input: the chat field's text goes to the room peer (142), the quiz blank's back to the quiz. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ChatInputJobTest {

    /** The input the room started for [requestCode]: the user types [text] and sends it; its result goes back to the room. */
    private fun type(room: HLargeLiveActivity, requestCode: Int, text: String) {
        // Takes the next activity the room started for a result. The assertion fails if it was
        // started with any other request code.
        val started = shadowOf(room).nextStartedActivityForResult
        assertEquals(requestCode, started.requestCode)
        val input = Robolectric.buildActivity(ChatInputActivity::class.java, started.intent).setup().get()
        input.binding.liveInput.setText(text)
        input.binding.liveSendBtn.performClick()
        // The input activity finishes itself on send with RESULT_OK. receiveResult then delivers
        // its result intent to the room, as onActivityResult would.
        assertTrue(input.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(input).resultCode)
        shadowOf(room).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(input).resultIntent)
    }

    @Test
    fun typedTextReachesTheRoomAndTheQuizBlank() {
        // Keeps the current user service so the finally block can put it back.
        val users = Mediator.userService()
        val user = RouteTests.signIn("9000000414")
        // Delegates everything to UserServiceDefault except login state and the user returned.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getUser() = user
        })
        // Called after registration so the live module picks up the new user, and called again in
        // finally after restoring the old service.
        LiveAndroid.onUserChanged()
        try {
            val room = LiveTestRoom.openLiveScreen(4321)
            RouteTests.waitFor("the room entered") { room.presenterHolder.enterRoomFlow.isRoomEntered }
            // Drains the user data sent while entering, so the later read holds only what the chat
            // produced.
            LiveEngine.takeSentUserData()
            room.findViewById<View>(ViewIds.chatHintView).performClick()
            type(room, 139, "Is this on the test?")
            // Advances 11 seconds of main looper time before the sent data is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            // Each sent payload is parsed back with UserDataHelper. single() fails on zero chat
            // messages or on more than one.
            val sent = LiveEngine.takeSentUserData().map { UserDataHelper.read(it.inputStream()) }
            assertEquals("Is this on the test?", sent.filterIsInstance<SendMessage>().single().content)

            // the teacher starts the page's fill-in-the-blank quiz; the blank opens the input
            val quiz = CommonProto.Envelope.newBuilder().setInfo(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(4))
                .setPayload(ByteString.copyFromUtf8("{\"questionType\":3,\"options\":[],\"choiceAnswers\":[],\"blankAnswers\":[\"42\"]}"))
            // The keynote's current page is 20 while the quiz sits on page 21. The PageState that
            // follows selects page 21.
            LiveTestRoom.peerSends(KeynoteInfo().apply {
                updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(20)
                    .addSections(UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1)
                        .addPages(UserDatasProto.PageMessage.newBuilder().setId(21).setPageType(1).addWidgetConfigs(quiz))).build())
            })
            LiveTestRoom.peerSends(PageState().apply { pageId = 21 })
            // The state for widget 5,4 starts the quiz. Its quiz id and reward values are supplied
            // but not asserted.
            LiveTestRoom.peerSends(LiveTestRoom.state(5, 4, "{\"status\":200,\"rankType\":0,\"liveQuizId\":903,\"startTime\":0,\"rewardCoinCount\":5,\"teamId2RankBizKey\":{}}"))
            // The input view exists only once the quiz sheet has built its blank, so the wait
            // checks it rather than the container.
            RouteTests.waitFor("the blank") { room.findViewById<QuizQuestionActionView>(ViewIds.quizActionContainer)?.inputView != null }
            val sheet = room.findViewById<QuizQuestionActionView>(ViewIds.quizActionContainer)
            sheet.inputView!!.performClick()
            type(room, 200, "42")
            // Runs pending main looper work so the returned text is applied to the blank before it
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("42", sheet.inputView!!.text.toString())
            assertTrue(sheet.binding.submitButton.isEnabled)
        } finally {
            RouteTests.registerUserService(users)
            LiveAndroid.onUserChanged()
        }
    }
}

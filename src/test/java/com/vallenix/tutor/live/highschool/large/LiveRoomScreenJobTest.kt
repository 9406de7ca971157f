package com.vallenix.tutor.live.highschool.large

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.user.UserService
import com.elmedor.android.mediator.infra.user.UserServiceDefault
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.module.chat.live.LiveChatInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Jobs of the shown live room: an engine error shows its dialog (retry reconnects, exit leaves), and
 * user data goes both ways between the room's modules and the room peer of the engine stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class LiveRoomScreenJobTest {

    /**
     * Each test uses its own episode id (4311, 4312, 4313), and the error titles end with that id
     * after the dot.
     */
    private fun enteredRoom(episodeId: Int): HLargeLiveActivity {
        val room = LiveTestRoom.openLiveScreen(episodeId)
        RouteTests.waitFor("the room entered") { room.presenterHolder.enterRoomFlow.isRoomEntered }
        return room
    }

    private fun errorDialog(): AlertDialog {
        // Polls for a showing dialog because the dialog appears after the disconnect. Checking
        // isShowing also skips a dismissed dialog left over from an earlier drop.
        RouteTests.waitFor("the error dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aDroppedRoomOffersToReconnectOrExit() {
        val room = enteredRoom(4311)
        // Code 500 leads to the two-button reconnect-or-exit dialog. The kick test uses 409, which
        // leads to a one-button dialog.
        LiveEngine.disconnect(500, "dropped")
        var dialog = errorDialog()
        assertEquals("You were disconnected from the room\n(error code: 5000000.4311)", shadowOf(dialog).title.toString())
        assertEquals("Reconnect", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Exit room", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        // The positive button is Reconnect.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls until the room's engine controller reports connected again. The !! assumes the
        // controller exists once the room was entered.
        RouteTests.waitFor("the engine connected again") { room.presenterHolder.engineManager.getLiveEngineCtrl()!!.isConnected() }
        RouteTests.waitFor("the reconnecting tip hidden") { room.findViewById<View>(ViewIds.statusTipContainer)?.visibility == View.GONE }
        assertEquals(4311, LiveEngine.currentConfig()!!.roomId)
        // the stop that the error left pending no longer drops the reconnected room
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))

        // A second drop on the same reconnected room. This time the negative button is used.
        assertTrue(LiveEngine.disconnect(500, "dropped"))
        dialog = errorDialog()
        // The negative button is Exit room.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(room.isFinishing)
        // Leaving hands the episode id back in the result intent under episodeIds.
        assertEquals(listOf(4311), shadowOf(room).resultIntent.getIntegerArrayListExtra("episodeIds"))
    }

    @Test
    fun aKickedUserCanOnlyLeave() {
        val room = enteredRoom(4312)
        // The kick code gives a different title and a single positive button.
        LiveEngine.disconnect(409, "kicked")
        val dialog = errorDialog()
        assertEquals("Your account entered this room on another device\n(error code: 4090000.4312)", shadowOf(dialog).title.toString())
        assertEquals("Got it", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        // Got it is the only way out, and it finishes the room.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(room.isFinishing)
    }

    @Test
    fun userDataGoesBetweenTheRoomAndItsModules() {
        // The current service is saved so finally can put it back after the swap below.
        val users = Mediator.userService()
        val user = RouteTests.signIn("9000000413")
        // Delegates everything to UserServiceDefault except the two overrides, which make the
        // signed-in user the current one.
        RouteTests.registerUserService(object : UserService by UserServiceDefault() {
            override fun isLoggedIn() = true
            override fun getUser() = user
        })
        // Called after each registration, here and in finally, so the live module picks up the
        // changed user service.
        LiveAndroid.onUserChanged()
        try {
            val room = enteredRoom(4313)
            // Discards whatever entering the room sent, so the later take holds only the chat and
            // the widget event.
            LiveEngine.takeSentUserData()
            // the peer's room state reaches the corner stone's listeners: the room status shows it
            LiveTestRoom.peerSends(RoomInfo())
            val status = room.findViewById<ViewGroup>(ViewIds.live_exception_status_container)
            RouteTests.waitFor("the room status") { status.childCount > 0 }
            assertEquals("The teacher has not come in yet", status.getChildAt(0).findViewById<TextView>(ViewIds.live_text).text)
            // a widget state reaches the thumbs-up, whose taps go back as a widget event
            LiveTestRoom.peerSends(LiveTestRoom.state(5, 16, "{\"enable\":true,\"totalThumbUpCount\":120}"))
            RouteTests.waitFor("the thumbs-up") { room.findViewById<TextView>(ViewIds.thumbsUpCountView)?.text?.toString() == "120" }
            room.findViewById<View>(ViewIds.thumbsUpIconView).performClick()
            // the chat input sends the user's message to the room
            val chat = room.presenterHolder.chat.v as LiveChatInputView
            chat.updateDraft("Is this on the test?")
            // The draft set on the line before is the text expected in the sent SendMessage.
            chat.sendMessage(true)
            // Advances the main looper clock so delayed work from the tap and the send has run
            // before the sent data is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))

            // Decodes each sent payload. The single() calls below then require exactly one chat
            // message and exactly one widget event.
            val sent = LiveEngine.takeSentUserData().map { UserDataHelper.read(it.inputStream()) }
            assertEquals("Is this on the test?", sent.filterIsInstance<SendMessage>().single().content)
            // One tap on the icon is expected to send an increment of 1 in the widget payload.
            assertTrue(String(sent.filterIsInstance<WidgetEvent>().single().payload!!).contains("\"increment\":1"))
        } finally {
            // Restores the saved user service even when an assertion above failed.
            RouteTests.registerUserService(users)
            LiveAndroid.onUserChanged()
        }
    }
}

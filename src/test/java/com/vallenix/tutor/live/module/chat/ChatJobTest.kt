/*
 * Opens room 3001 with a LiveChatPresenter wired to the room's engine controller and a
 * LiveChatInputView over a screen that holds a live_chat_wrapper frame. It then tests three chat
 * jobs: the all-ban toggle, the message filter, and a classmate's message shown alongside a quick
 * phrase the user sends. Incoming messages are delivered through the room, and outgoing chat is
 * read back from LiveEngine.takeSentUserData. The row helper forces a measure and layout of the
 * chat list so view holders exist before they are read.
 */
package com.vallenix.tutor.live.module.chat

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.elmedor.android.common.util.ResourceUtils
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.live.support.FrogLoggerAdapter
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.AllBan
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.chat.list.NormalMessageView
import com.vallenix.tutor.live.module.chat.live.LiveChatInputView
import com.vallenix.tutor.live.module.chat.live.LiveChatPresenter
import com.vallenix.tutor.live.module.chat.live.quickphrases.ui.QuickPhrasesThreeMessageItemView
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

/** Job: a classmate's chat message (142) shows in the chat list; the user's quick phrase goes to the room and shows too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatJobTest {
    /**
     * Nullable so leave() is skipped when openChat failed before assigning it.
     */
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        room?.leave()
    }

    /**
     * A RecyclerView creates view holders only during layout, so it is measured and laid out at
     * 1080 by 1920 first. The !! fails if the position has no holder.
     */
    private fun row(chat: LiveChatInputView, position: Int): NormalMessageView {
        val list = chat.binding.chatListView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView as NormalMessageView
    }

    /** The room screen's chat: the presenter with the room's engine controller, the chat panel in its wrapper. */
    private fun openChat(): Pair<LiveTestRoom, LiveChatInputView> {
        val room = LiveTestRoom(3001).also { room = it }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only the wrapper frame is provided; LiveChatInputView receives the screen that contains
        // it.
        val screen = FrameLayout(activity).apply { addView(FrameLayout(activity).apply { id = ViewIds.live_chat_wrapper }) }
        activity.setContentView(screen)
        val presenter = LiveChatPresenter()
        // The presenter gets the room and the engine controller before the view is built and
        // joined.
        presenter.inject(room.room)
        presenter.setLiveEngineCtrl(room.engine)
        val chat = LiveChatInputView(activity, screen, presenter, FrogLoggerAdapter(FrogTracker.create()))
        room.join(presenter, chat)
        // Runs work posted during join before the test starts delivering.
        shadowOf(Looper.getMainLooper()).idle()
        return room to chat
    }

    /**
     * Builds an AllBan through its proto with the flag on or off.
     */
    private fun allBan(on: Boolean) = AllBan().apply { updateFromProto(UserDatasProto.AllBanProto.newBuilder().setIsAllBan(on).build()) }

    @Test
    fun allBanShowsTheTipAndKeepsTheUserFromSending() {
        val (room, chat) = openChat()
        room.deliver(allBan(true))
        LiveTestRoom.waitFor { chat.livePresenter.isAllBanned }
        assertEquals(View.VISIBLE, chat.binding.banView.visibility)
        assertEquals(ResourceUtils.getString(StringResourceIds.live_toast_all_banned), chat.binding.banView.text.toString())
        assertFalse(chat.binding.chatHintView.isEnabled)
        chat.updateDraft("hello")
        chat.sendMessage(true)
        // With the ban on, sending a draft must produce no user data at all.
        assertTrue(LiveEngine.takeSentUserData().isEmpty())

        room.deliver(allBan(false))
        LiveTestRoom.waitFor { !chat.livePresenter.isAllBanned }
        // Lifting the ban re-enables the hint view that opens the input.
        assertTrue(chat.binding.chatHintView.isEnabled)
    }

    @Test
    fun filterForMeHidesClassmatesUntilSwitchedBack() {
        val (room, chat) = openChat()
        room.deliver(SendMessage.build(77, "Hello all", 5, "Ravi", 7, "Team 7", false, listOf(0)))
        LiveTestRoom.waitFor { chat.adapter.itemCount == 1 }
        // The first tap moves filterIndex to 1, which hides the classmate's message and leaves 0
        // items. The second tap moves it back to 0 and restores the message.
        chat.binding.msgFilterView.performClick()
        LiveTestRoom.waitFor { chat.filterIndex == 1 }
        assertEquals(0, chat.adapter.itemCount)
        chat.binding.msgFilterView.performClick()
        LiveTestRoom.waitFor { chat.filterIndex == 0 }
        assertEquals(1, chat.adapter.itemCount)
        assertEquals("Hello all", row(chat, 0).binding.contentTv.text.toString())
    }

    @Test
    fun roomMessageShowsAndOwnMessageIsSent() {
        val (room, chat) = openChat()

        room.deliver(SendMessage.build(77, "What is on page 3?", 5, "Ravi", 7, "Team 7", false, listOf(0)))
        LiveTestRoom.waitFor { chat.adapter.itemCount == 1 }
        // row lays the list out again on every call. Position 0 is the only message so far.
        assertEquals("Ravi", row(chat, 0).binding.nicknameTv.text.toString())
        assertEquals("What is on page 3?", row(chat, 0).binding.contentTv.text.toString())

        // the user opens the quick phrases (the episode's own, from the backend) and taps one
        LiveTestRoom.waitFor { BackendStandIn.requests().any { it.startsWith("GET /pigeon-live-inroom-gateway/android/chat/quick-phrases?episodeId=3001") } }
        LiveTestRoom.waitFor(500) { false } // its answer comes back to the main thread
        chat.binding.quickPhrasesEntryView.performClick()
        val phrases = chat.quickPhrases.binding.quickPhrasesListView
        phrases.measure(1080, 1920)
        phrases.layout(0, 0, 1080, 1920)
        // The first adapter row holds three phrases, and the first of them is "Got it".
        val options = phrases.findViewHolderForAdapterPosition(0)!!.itemView as QuickPhrasesThreeMessageItemView
        assertEquals("Got it", options.binding.firstMessage.text.toString())
        options.binding.firstMessage.performClick()
        // Every sent payload is cast to SendMessage, so any other kind of sent data would fail
        // with a ClassCastException.
        val sent = LiveEngine.takeSentUserData().map { UserDataHelper.read(it.inputStream()) as SendMessage }
        assertEquals(listOf("Got it"), sent.map { it.content })
        // The sent message carries the signed-in user's id, 42, not the classmate's.
        assertEquals(42, sent.single().userId)
        // The sent phrase is also added locally after the classmate's message, so it appears at
        // position 1.
        assertEquals(2, chat.adapter.itemCount)
        assertEquals("Got it", row(chat, 1).binding.contentTv.text.toString())
    }
}

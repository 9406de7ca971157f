/*
 * Inflates the large live layout and watches the bubble container's child additions, recording the
 * message text of each child added. It then joins a BubblePresenter with a view over the content
 * root and delivers a WidgetEvent envelope whose JSON payload holds a nickname and a message. The
 * test waits until a bubble child has been added and checks its text.
 */
package com.vallenix.tutor.live.module.bubble

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.protobuf.ByteString
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: a bubble event from the room floats the student's message over the classroom. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BubbleJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun bubbleEventShowsTheMessage() {
        live = LiveTestRoom(3022)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val shown = mutableListOf<String>()
        // The listener is set before join and delivery, so no added bubble is missed. Reading the
        // text in onChildViewAdded captures it even if the bubble is removed later.
        activity.findViewById<ViewGroup>(ViewIds.bubbleContainer).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown.add(child.findViewById<TextView>(ViewIds.message).text.toString()) }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        live.join(BubblePresenter(), BubbleViewImpl(activity.findViewById<View>(android.R.id.content)))
        // the bubble widget event (org 5, widget 8, event 1)
        live.deliver(WidgetEvent().apply {
            updateFromProto(CommonProto.Envelope2.newBuilder()
                .setInfo(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(8)).setType(1)
                .setPayload(ByteString.copyFromUtf8("{\"avatar\":\"\",\"nickname\":\"Ravi\",\"message\":\"Got it!\"}")).build())
        })
        // Polls the recorded list rather than the container, since the bubble child may already be
        // gone.
        LiveTestRoom.waitFor { shown.isNotEmpty() }
        // the bubble floats up and is taken away when its animation ends
        assertEquals(listOf("Got it!"), shown)
    }
}

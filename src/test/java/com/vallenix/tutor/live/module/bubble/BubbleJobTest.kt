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
        live.join(BubblePresenter(), BubbleViewImpl(activity.findViewById<View>(android.R.id.content)))
        // the bubble widget event (org 5, widget 8, event 1)
        live.deliver(WidgetEvent().apply {
            updateFromProto(CommonProto.Envelope2.newBuilder()
                .setInfo(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(8)).setType(1)
                .setPayload(ByteString.copyFromUtf8("{\"avatar\":\"\",\"nickname\":\"Ravi\",\"message\":\"Got it!\"}")).build())
        })
        val container = activity.findViewById<ViewGroup>(ViewIds.bubbleContainer)
        LiveTestRoom.waitFor { container.childCount > 0 }
        assertEquals("Got it!", container.getChildAt(0).findViewById<TextView>(ViewIds.message).text)
    }
}

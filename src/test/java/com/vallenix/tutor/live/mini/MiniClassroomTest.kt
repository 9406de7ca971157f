package com.vallenix.tutor.live.mini

import android.animation.ValueAnimator
import android.view.View
import com.elmedor.android.mediator.live.LiveMiniContainer
import com.elmedor.pigeon.RouteTests
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.impl.LiveEngine
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.engine.userdata.UserDataHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.mini.data.MiniClassroomState
import com.vallenix.tutor.live.room.LiveEngineManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream

/**
 * Job: the mini classroom in a host page. It is built into the host's container as the live
 * service's createMiniContainer builds it and entered for a live episode: the engine stand-in
 * connects (the host is told, the thumbs-ups run), the room's keynote page replaces the default
 * view, and leaving tells the host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class MiniClassroomTest {

    @After
    fun leave() {
        EngineSdk.leaveLiveRoom()
        LiveEngineManager.instance = null
    }

    @Test
    fun entersTheClassAndFollowsItsPage() {
        // the thumbs-up bubbles float for ever: their animations end at once here
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val container = object : LiveMiniContainer(host) {
            override fun showOverlay(lessonId: Int, source: Int, delayMillis: (() -> Unit)?) {}
            override fun hideControls() {}
            override fun setTitle(title: String) {}
            override fun loadUrl(sourceUrl: String) {}
        }
        host.setContentView(container)
        val told = mutableListOf<String>()
        val wrapper = LiveMiniContainerWrapper(container, object : MiniCallback {
            override fun onVisibilityChanged(isVisible: Boolean) { told.add("error") }
            override fun onClose() { told.add("entered") }
            override fun onStateChanged(isReleased: Boolean, isNewEngine: Boolean) { told.add("stopped") }
        })

        assertTrue(wrapper.enterClassroom("{\"id\":4311,\"name\":\"Fractions\",\"team\":{\"id\":73}," +
                "\"roomKey\":{\"userType\":2,\"signature\":\"sig\"}}"))
        wrapper.controller.changeState(MiniClassroomState.ENTERED, "test")
        val thumbsUp = container.findViewById<View>(R.id.thumbsUpIconView)
        RouteTests.waitFor("the mini classroom entered") { told.contains("entered") && thumbsUp.isEnabled }
        assertEquals(4311, LiveEngine.currentConfig()?.roomId)

        val section = UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1)
            .addPages(UserDatasProto.PageMessage.newBuilder().setId(31).setPageType(PageType.BLANK.value))
        val out = ByteArrayOutputStream()
        UserDataHelper.write(out, KeynoteInfo().apply {
            updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(31).addSections(section).build())
        })
        assertTrue(LiveEngine.deliverUserData(out.toByteArray()))
        val defaultView = container.findViewById<View>(R.id.defaultView)
        RouteTests.waitFor("the page shown") { defaultView.visibility == View.GONE }

        wrapper.leaveClassroom("test")
        assertEquals(listOf("entered", "stopped"), told)
    }
}

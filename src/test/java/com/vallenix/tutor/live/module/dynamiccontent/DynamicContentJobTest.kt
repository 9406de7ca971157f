package com.vallenix.tutor.live.module.dynamiccontent

import android.app.Application
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.google.protobuf.ByteString
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.download.DownloadManager
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.dynamiccontent.ui.DynamicContentView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** Job: the teacher's page holds a dynamic content (a gif); its file downloads from object storage, shows on the page and plays when the teacher starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DynamicContentJobTest {
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        room?.leave()
    }

    @Test
    fun teacherOpensDynamicContent() {
        // The file is uploaded before the page opens, so the first download finds it.
        upload("dc-3201.gif")
        val container = openPage(3201, "dc-3201.gif")
        // A lambda rather than a value, because the content view is added to the container only
        // after the presenter handles the page.
        val content = { (container.getChildAt(0) as? DynamicContentView)?.contentView }
        LiveTestRoom.waitFor(10000) { content()?.visibility == View.VISIBLE }
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /pigeon-oss/android/objects/dc-3201.gif") })
        // Kept so the next check looks at the same drawable the download produced.
        val drawable = content()!!.drawable
        // The left margin comes from the config: relativeCoordinateX 0.5 times the keynote box's
        // 800 px width gives 400.
        assertEquals(400, (container.getChildAt(0).layoutParams as FrameLayout.LayoutParams).leftMargin)

        // A state for the same widget 5/6 and the same resourceId, with status 1, is what starts
        // playback.
        room!!.deliver(LiveTestRoom.state(5, 6, "{\"pageDynamicContentStates\":[{\"resourceId\":\"dc-3201.gif\",\"status\":1}]}"))
        LiveTestRoom.waitFor { (drawable as Animatable).isRunning }
        assertTrue((drawable as Animatable).isRunning)
    }

    /** A content whose download fails shows its reload button; a tap downloads it again. */
    @Test
    fun failedDownloadReloads() {
        // Nothing has been uploaded for this resource, so the download started by opening the page
        // fails.
        val container = openPage(3202, "dc-3202.gif")
        val view = { container.getChildAt(0) as? DynamicContentView }
        // the failed download leaves the dispatcher's running tasks just after its error shows: a tap before that is dropped
        val dispatcher = DownloadManager.defaultDispatcher
        // runningTasks is read while holding the dispatcher's lock, the same lock taken by the
        // synchronized block.
        LiveTestRoom.waitFor(10000) { view()?.retryView?.visibility == View.VISIBLE && synchronized(dispatcher) { dispatcher.runningTasks.isEmpty() } }
        assertEquals(View.GONE, view()!!.contentView.visibility)

        // Uploaded only now, so the retry's download succeeds where the first one failed.
        upload("dc-3202.gif")
        view()!!.retryView.performClick()
        LiveTestRoom.waitFor(10000) { view()!!.contentView.visibility == View.VISIBLE }
        assertTrue(view()!!.contentView.drawable != null)
    }

    /** The courseware's two-frame gif in object storage. */
    private fun upload(resourceId: String) {
        BackendStandIn.start()
        (URL(BackendStandIn.url() + "/pigeon-oss/android/objects/" + resourceId).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            // The Base64 text of GIF is decoded to bytes and written as the PUT body.
            outputStream.use { it.write(Base64.getDecoder().decode(GIF)) }
            // A failed upload stops the test here, rather than showing up later as a failed
            // download.
            assertEquals(200, responseCode)
        }
    }

    /** The room's keynote page 21 holds the content; the teacher turns to it (240). Gives the view's container. */
    private fun openPage(episodeId: Int, resourceId: String): FrameLayout {
        // Stored in the field as well, so @After leaves the room.
        val room = LiveTestRoom(episodeId).also { room = it }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val keynoteBox = FrameLayout(activity)
        val container = FrameLayout(activity)
        keynoteBox.addView(container)
        // The keynote box gets a fixed 800 by 600 size, and the content's placement is measured
        // against it.
        activity.setContentView(FrameLayout(activity).apply { addView(keynoteBox, 800, 600) })
        val presenter = DynamicContentPresenter()
        room.join(presenter, DynamicContentHolder(container, keynoteBox, presenter))

        // The config is JSON, and its resourceRule is itself a JSON string nested inside it, which
        // is why the quotes are escaped twice.
        val config = "{\"pageDynamicContentConfigs\":[{\"resourceId\":\"$resourceId\",\"resourceType\":1,\"resourceRule\":" +
            "\"{\\\"relativeWidth\\\":0.25,\\\"relativeHeight\\\":0.5,\\\"relativeCoordinateX\\\":0.5,\\\"relativeCoordinateY\\\":0.25}\"}]}"
        // The config rides on page 21 as the payload of an envelope at point 5/6, the same widget
        // the status state later targets.
        val page = UserDatasProto.PageMessage.newBuilder().setId(21).setPageType(PageType.PDF.value).setResourceId("kn-$episodeId")
            .addWidgetConfigs(CommonProto.Envelope.newBuilder().setInfo(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(6))
                .setPayload(ByteString.copyFromUtf8(config)))
        // The keynote's current page is 21, the page holding the content.
        room.deliver(KeynoteInfo().apply {
            updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(21)
                .addSections(UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1).addPages(page)).build())
        })
        // The page state on page 21 follows the keynote, as the page the teacher turns to.
        room.deliver(PageState().apply { pageId = 21 })
        return container
    }

    companion object {
        /**
         * Base64 text of the GIF that upload() stores.
         */
        private const val GIF = "R0lGODlhAQABAIAAAP8AAAAA/yH/C05FVFNDQVBFMi4wAwEAAAAh+QQACgAAACwAAAAAAQABAAACAkQBACH5BAAKAAAALAAAAAABAAEAAAICTAEAOw=="
    }
}

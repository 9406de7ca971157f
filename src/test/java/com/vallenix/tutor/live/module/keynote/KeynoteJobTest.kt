package com.vallenix.tutor.live.module.keynote

import android.app.Application
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.pdfrender.ShadowPdfRenderer
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageTo
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.keynote.download.KeynotePreloadManager
import com.vallenix.tutor.live.module.keynote.download.OnlineKeynoteDownloader
import com.vallenix.tutor.live.module.keynote.mvp.KeynotePresenter
import com.vallenix.tutor.live.module.keynote.mvp.LiveKeynotePresenter
import com.vallenix.tutor.live.module.keynote.ui.KeynoteView
import com.vallenix.tutor.live.ui.widget.StrokePad
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** Job: the room's courseware PDF is downloaded from the backend and its page shown, the strokes' layer on it; the teacher's page turn (148) shows the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeynoteJobTest {
    private var room: LiveTestRoom? = null
    private lateinit var pdfView: KeynoteView
    private lateinit var strokes: StrokePad
    private val rendered = mutableListOf<Int>()

    @After
    fun leave() {
        room?.leave()
        // the room's downloader outlives the room: a page asked for in the next one would join it
        OnlineKeynoteDownloader.current = null
    }

    /** Page turns wait 200 ms on the main looper, whose clock stands still in tests. */
    private fun turnPages() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

    /** The room's keynote view and strokes' layer (800 x 400), and its keynote: pages 11 and 12 (or [pageCount]), PDF pages of [resourceId]. */
    private fun showKeynote(room: LiveTestRoom, pageCount: Int = 2, resourceId: (Int) -> String) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        pdfView = KeynoteView(activity).apply { id = ViewIds.live_pdf_view }
        strokes = StrokePad(activity).apply { id = ViewIds.live_stroke_view }
        activity.setContentView(FrameLayout(activity).apply { addView(pdfView); addView(strokes) }, ViewGroup.LayoutParams(800, 400))
        val presenter = room.join(LiveKeynotePresenter(), com.vallenix.tutor.live.module.keynote.mvp.KeynoteView(activity.window.decorView))
        presenter.init(object : KeynotePresenter.PageCallback() {
            override fun onPageRendered(pageId: Int) { rendered.add(pageId) }
            override fun onPageLoad(pageId: Int, isDegraded: Boolean) {}
        })
        val pages = UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1)
        for (index in 0 until pageCount) pages.addPages(UserDatasProto.PageMessage.newBuilder().setId(11 + index)
            .setPageType(PageType.PDF.value).setResourceId(resourceId(index)).setResourceIndex(index))
        room.deliver(KeynoteInfo().apply {
            updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(11).addSections(pages).build())
        })
        LiveTestRoom.waitFor(10000) { turnPages(); rendered.isNotEmpty() }
    }

    @Test
    fun pagesFollowTheTeacher() {
        showKeynote(LiveTestRoom(3101).also { room = it }) { "kn-3101-" + "ab"[it] }
        assertEquals(listOf(11), rendered)
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /keynote-files/3101/kn-3101-a?") })
        assertNotNull((pdfView.getChildAt(0) as ImageView).drawable)
        // the 4:3 page is shown fit-centre: the strokes' layer covers the page, not the bars beside it
        assertEquals(Rect(133, 0, 666, 400), Rect(strokes.left, strokes.top, strokes.right, strokes.bottom))

        room!!.deliver(PageTo().apply { pageId = 12 })
        LiveTestRoom.waitFor { turnPages(); rendered.size > 1 }
        // a download that ends during the turn shows the turned page once more
        assertEquals(listOf(11, 12), rendered.distinct())
    }

    /** The last page is its own next page: its download ending shows it, not only preloads it. */
    @Test
    fun lastPageIsShownWhenItsDownloadEnds() {
        showKeynote(LiveTestRoom(3101).also { room = it }, pageCount = 1) { "kn-3101-a" }
        assertEquals(listOf(11), rendered)
    }

    /** Job: on Wi-Fi the coming episodes' courseware is preloaded (as the live service's loadLive starts it); the room then finds its PDF cached. */
    @Test
    fun preloadedCoursewareIsFoundInTheRoom() {
        val room = LiveTestRoom(4311).also { room = it }
        LiveAndroid.application = RuntimeEnvironment.getApplication()
        shadowOf(LiveAndroid.application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val download = "GET /keynote-files/4311/kn-4311-a?"
        KeynotePreloadManager.start()
        LiveTestRoom.waitFor(10000) { BackendStandIn.requests().any { it.startsWith(download) } && KeynotePreloadManager.preloadInfo == null }

        showKeynote(room) { "kn-4311-a" }
        assertTrue(rendered.isNotEmpty())
        assertEquals(1, BackendStandIn.requests().count { it.startsWith(download) })
    }
}

package com.vallenix.tutor.live.module.keynote

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageTo
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.keynote.mvp.KeynotePresenter
import com.vallenix.tutor.live.module.keynote.mvp.LiveKeynotePresenter
import com.vallenix.tutor.live.module.keynote.ui.KeynoteView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import java.io.FileInputStream
import java.time.Duration

/** Job: the room's courseware PDF is downloaded from the backend and its page shown; the teacher's page turn (148) shows the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [KeynoteJobTest.ShadowPdfRenderer::class, KeynoteJobTest.ShadowPage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeynoteJobTest {
    private var room: LiveTestRoom? = null

    @After
    fun leave() {
        room?.leave()
    }

    /** Page turns wait 200 ms on the main looper, whose clock stands still in tests. */
    private fun turnPages() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

    @Test
    fun pagesFollowTheTeacher() {
        val room = LiveTestRoom(3101).also { room = it }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pdfView = KeynoteView(activity).apply { id = ViewIds.live_pdf_view }
        activity.setContentView(FrameLayout(activity).apply { addView(pdfView, 800, 600) })
        val rendered = mutableListOf<Int>()
        val presenter = room.join(LiveKeynotePresenter(), com.vallenix.tutor.live.module.keynote.mvp.KeynoteView(activity.window.decorView))
        presenter.init(object : KeynotePresenter.PageCallback() {
            override fun onPageRendered(pageId: Int) { rendered.add(pageId) }
            override fun onPageLoad(pageId: Int, isDegraded: Boolean) {}
        })

        val pages = UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1)
        for (index in 0..1) pages.addPages(UserDatasProto.PageMessage.newBuilder().setId(11 + index)
            .setPageType(PageType.PDF.value).setResourceId("kn-3101-" + "ab"[index]).setResourceIndex(index))
        room.deliver(KeynoteInfo().apply {
            updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(11).addSections(pages).build())
        })
        LiveTestRoom.waitFor(10000) { turnPages(); rendered.isNotEmpty() }
        assertEquals(listOf(11), rendered)
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /keynote-files/3101/kn-3101-a?") })
        assertNotNull((pdfView.getChildAt(0) as ImageView).drawable)

        room.deliver(PageTo().apply { pageId = 12 })
        LiveTestRoom.waitFor { turnPages(); rendered.size > 1 }
        assertEquals(listOf(11, 12), rendered)
    }

    /** The platform's PDF renderer, which the JVM lacks: pages of the file's page count, each filled in one colour. */
    @Implements(PdfRenderer::class)
    class ShadowPdfRenderer {
        private var count = 0

        @Implementation
        protected fun __constructor__(input: ParcelFileDescriptor) {
            val text = FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
            count = Regex("/Type /Page\\b(?!s)").findAll(text).count()
        }

        @Implementation
        protected fun getPageCount() = count

        @Implementation
        protected fun openPage(index: Int): PdfRenderer.Page =
            Shadow.newInstanceOf(PdfRenderer.Page::class.java).also { Shadow.extract<ShadowPage>(it).index = index }

        @Implementation
        protected fun close() {}
    }

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        var index = 0

        @Implementation
        protected fun getWidth() = 400

        @Implementation
        protected fun getHeight() = 300

        @Implementation
        protected fun render(bitmap: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = bitmap.eraseColor(if (index == 0) Color.BLUE else Color.rgb(255, 128, 0))

        @Implementation
        protected fun close() {}
    }
}

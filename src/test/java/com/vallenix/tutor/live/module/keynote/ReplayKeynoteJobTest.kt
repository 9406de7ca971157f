/*
 * Plays a recording for episode 4407 that carries a keynote at 100, with pages 31 and 32 taken
 * from PDFs kn-4301-a and kn-4301-b, and a page turn to 32 at 2500. The corner stone and the
 * replay keynote presenter are given to playRecording, and PDF pages are drawn through
 * ShadowPdfRenderer. The setup callback registers a PageCallback that records each rendered page
 * id, then attaches the keynote view. Playback stops once page 32 has rendered. The test then
 * checks the first PDF's download request and the order of rendered pages.
 */
package com.vallenix.tutor.live.module.keynote

import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.backend.BackendStandIn
import com.vallenix.pdfrender.ShadowPdfRenderer
import com.vallenix.tutor.live.data.PageType
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageTo
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.module.keynote.download.OnlineKeynoteDownloader
import com.vallenix.tutor.live.module.keynote.mvp.KeynotePresenter
import com.vallenix.tutor.live.module.keynote.mvp.KeynoteView
import com.vallenix.tutor.live.module.keynote.mvp.ReplayKeynotePresenter
import com.vallenix.tutor.live.playRecording
import com.vallenix.tutor.live.room.annotation.FieldMarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job: the replay's keynote. The recorded keynote (144), pages 31 and 32, each from a PDF of its own, is downloaded and its page shown; the recorded page turn (148) shows page 32. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class, shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReplayKeynoteJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var keynote = ReplayKeynotePresenter()
    }

    @Test
    fun recordedPagesAreShownAndTurned() {
        val section = UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1)
        // Page 31 uses resource kn-4301-a at index 0, and page 32 uses kn-4301-b at index 1.
        for (index in 0..1) section.addPages(UserDatasProto.PageMessage.newBuilder().setId(31 + index)
            .setPageType(PageType.PDF.value).setResourceId(if (index == 0) "kn-4301-a" else "kn-4301-b").setResourceIndex(index))
        val keynote = KeynoteInfo().apply {
            updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(31).addSections(section).build())
        }
        val presenters = Presenters()
        val rendered = mutableListOf<Int>()
        BackendStandIn.start()
        playRecording(4407, listOf(100L to keynote, 2500L to PageTo().apply { pageId = 32 }), presenters, presenters.cornerStone, { root ->
            presenters.keynote.init(object : KeynotePresenter.PageCallback() {
                override fun onPageRendered(pageId: Int) { rendered.add(pageId) }
                override fun onPageLoad(pageId: Int, isDegraded: Boolean) {}
            })
            presenters.keynote.attach(KeynoteView(root))
        }) { 32 in rendered }
        // the room's downloader outlives the room: a page asked for in the next one would join it
        OnlineKeynoteDownloader.current = null

        // The download path carries the replay's episode 4407, not the 4301 in the resource name.
        assertTrue(BackendStandIn.requests().any { it.startsWith("GET /keynote-files/4407/kn-4301-a?") })
        // A page may be rendered more than once, so only the order of distinct pages is checked.
        assertEquals(listOf(31, 32), rendered.distinct())
    }
}


/*
 * Builds a replay's records by hand and plays them for episode 4407, with the corner stone and
 * replay dynamic content presenters. The records are: at 100, a keynote with pages 31 and 32,
 * neither of which has content; at 200, a section update giving page 31 the gif's config; at 250,
 * a page state on 31; at 300, a widget 5/6 state with status 1; and at 1000, a page turn and a
 * page state to 32. The gif is first copied to the file path DynamicContentInfo gives for this
 * resource and episode. The stop condition records when the animation runs, and it ends playback
 * once the container is empty again.
 */
package com.vallenix.tutor.live.module.dynamiccontent

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewGroup
import com.elmedor.pigeon.app.TutorHostApplication
import com.google.protobuf.ByteString
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.download.dynamiccontent.data.DynamicContentInfo
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageTo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.UpdateSection
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.module.dynamiccontent.ui.DynamicContentView
import com.vallenix.tutor.live.playRecording
import com.vallenix.tutor.live.room.annotation.FieldMarker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job: replay dynamic content. A recorded section update (202) gives the shown page a gif, which shows over the keynote and plays once the recorded state (11001) starts it; the recorded page turn (148) takes it away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReplayDynamicContentJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var dynamicContent = ReplayDynamicContentPresenter()
    }

    @Test
    fun recordedContentShowsOnPage() {
        val room = RecordedReplay.offlineRoom(4407, 100, "-")
        // Writes the stub gif to the file path that DynamicContentInfo derives for dc-4303.gif and
        // episode 4407.
        File(DynamicContentInfo("dc-4303.gif", true, 4407).filePath).writeBytes(File("stubs/backend/objects/dc-4303.gif").readBytes())
        // The rule gives only a relative width and height; no coordinates are set.
        val config = "{\"pageDynamicContentConfigs\":[{\"resourceId\":\"dc-4303.gif\",\"resourceType\":1,\"resourceRule\":\"{\\\"relativeWidth\\\":0.25,\\\"relativeHeight\\\":0.25}\"}]}"
        val page = UserDatasProto.PageMessage.newBuilder().setId(31).setPageType(1)
        // Each section built here holds the given page plus a copy of it as page 32 with its
        // widget configs cleared, so page 32 never carries content.
        val section = { p: UserDatasProto.PageMessage.Builder -> UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1).addPages(p).addPages(p.clone().setId(32).clearWidgetConfigs()) }
        // addPages builds a message from the builder at the moment of the call, so this keynote's
        // page 31 has no content: the config is only added on the next line.
        val keynote = KeynoteInfo().apply { updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setCurrentPageId(31).addSections(section(page)).build()) }
        page.addWidgetConfigs(CommonProto.Envelope.newBuilder().setInfo(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(6)).setPayload(ByteString.copyFromUtf8(config)))
        // This section is built after the config was added, so the update at 200 is what gives
        // page 31 its gif.
        val update = UpdateSection().apply { updateFromProto(UserDatasProto.UpdateSectionProto.newBuilder().addSections(section(page)).build()) }
        // The widget 5/6 state with status 1 for dc-4303.gif, which is what starts the animation.
        val start = WidgetState<Nothing>().apply { updateFromProto(CommonProto.IndexedItem.newBuilder().setLocation(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(6))
            .setPayload(ByteString.copyFromUtf8("{\"pageDynamicContentStates\":[{\"resourceId\":\"dc-4303.gif\",\"status\":1}]}")).build()) }
        val turn = PageTo().apply { updateFromProto(UserDatasProto.PageToProto.newBuilder().setPageId(32).build()) }
        val state = { id: Int -> PageState().apply { updateFromProto(UserDatasProto.PageStateProto.newBuilder().setPageId(id).build()) } }
        // Both page 32 records share time 1000: the turn away from page 31 comes after the start
        // at 300.
        val records = listOf(100L to keynote, 200L to update, 250L to state(31), 300L to start, 1000L to turn, 1000L to state(32))
        val presenters = Presenters()
        lateinit var container: ViewGroup
        var running = false
        playRecording(4407, records, presenters, presenters.cornerStone, { root ->
            container = root.findViewById(ViewIds.dynamicContainer)
            presenters.dynamicContent.attach(DynamicContentHolder(container, root.findViewById(ViewIds.live_keynote_box), presenters.dynamicContent))
        }, room) {
            val content = (container.getChildAt(0) as? DynamicContentView)?.contentView
            // The first moment the drawable is running, the content must also be visible.
            if (!running && (content?.drawable as? Animatable)?.isRunning == true) {
                assertEquals(View.VISIBLE, content!!.visibility)
                running = true
            }
            // Stops only once the content has run and the container has emptied, so a replay that
            // never showed the content cannot end here.
            running && container.childCount == 0
        }
        assertTrue(running)
        assertEquals(0, container.childCount)
    }
}

package com.vallenix.tutor.live.module.stroke

import android.view.View
import com.elmedor.pigeon.app.TutorHostApplication
import com.google.protobuf.ByteString
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.data.stroke.WidthPoint
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.WhiteBoardStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.KeynoteInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStroke
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStrokeHeader
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter
import com.vallenix.tutor.live.module.whiteboard.WhiteBoardPresenter
import com.vallenix.tutor.live.module.whiteboard.WhiteBoardView
import com.vallenix.tutor.live.playRecording
import com.vallenix.tutor.live.room.annotation.FieldMarker
import com.vallenix.tutor.live.ui.widget.StrokePad
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The teacher's pen recorded in a replay (220/221), with the replay's stroke layer and white board joined as the replay screen joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class ReplayStrokeJobTest {

    internal class Presenters {
        @FieldMarker @JvmField var cornerStone = ReplayCornerStonePresenter()
        @FieldMarker @JvmField var strokeReplay = StrokeReplayPresenter()
        @FieldMarker @JvmField var whiteBoard = WhiteBoardPresenter()
    }

    /** Plays [opening], then the pen on stroke page [pageId]; returns the pad of id [padId] once it draws the pen. */
    private fun penOn(episodeId: Int, opening: IUserData, pageId: Int, padId: Int): StrokePad {
        val header = RealTimeStrokeHeader().apply {
            updateFromProto(UserDatasProto.RealTimeStrokeHeaderProto.newBuilder().setCurrentPageId(pageId).setPenColor(0xFFFF0000.toInt()).setType(1).build())
        }
        val points = RealTimeStroke().apply { points.addAll(listOf(WidthPoint(0.1f, 0.1f), WidthPoint(0.4f, 0.5f))) }
        val presenters = Presenters()
        lateinit var pad: StrokePad
        playRecording(episodeId, listOf(100L to opening, 200L to header, 300L to points), presenters, presenters.cornerStone, { root ->
            pad = root.findViewById(padId)
            presenters.strokeReplay.attach(StrokePadView(root.findViewById(ViewIds.live_stroke_view)))
            presenters.whiteBoard.attach(WhiteBoardView(root, root.findViewById(ViewIds.live_keynote_box)))
        }) { pad.composer?.lastPoint != null }
        return pad
    }

    /** Job: the replay's strokes. The pen recorded on the shown page (the keynote's page 31) is drawn on the page's stroke layer. */
    @Test
    fun recordedPenIsDrawnOnTheShownPage() {
        val keynote = KeynoteInfo().apply {
            updateFromProto(UserDatasProto.KeynoteMessage.newBuilder().setId(1).setCurrentPageId(31).addSections(
                UserDatasProto.KeynoteSectionProto.newBuilder().setId(1).setSectionType(1)
                    .addPages(UserDatasProto.PageMessage.newBuilder().setId(31).setPageType(1))).build())
        }
        assertEquals(0.4f, penOn(4408, keynote, 31, ViewIds.live_stroke_view).composer!!.lastPoint!!.x, 0.001f)
    }

    /** Job: the replay's white board. The recorded board state (widget 5/21) opens the board, and the pen on its stroke page is drawn on it. */
    @Test
    fun recordedBoardShowsItsStrokes() {
        val open = WidgetState<WhiteBoardStateWidgetData>().apply {
            updateFromProto(CommonProto.IndexedItem.newBuilder().setLocation(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(21))
                .setPayload(ByteString.copyFromUtf8("{\"state\":1,\"strokePageId\":900,\"widthRatio\":0.5,\"heightRatio\":0.5}")).build())
        }
        val board = penOn(4409, open, 900, ViewIds.live_white_board)
        assertEquals(View.VISIBLE, board.visibility)
        assertEquals(0.4f, board.composer!!.lastPoint!!.x, 0.001f)
    }
}

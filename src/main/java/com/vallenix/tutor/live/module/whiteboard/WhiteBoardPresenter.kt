package com.vallenix.tutor.live.module.whiteboard

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.WhiteBoardStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStroke
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.RealTimeStrokeHeader
import com.vallenix.tutor.live.engine.wrappers.lecture.stoke.Stroke
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener

/**
 * Opens, collapses and closes the teacher's white board over the courseware as the room's white
 * board widget state (org 5, widget 21) says, in the live room and in the replay, and draws on it
 * the strokes of its stroke page.
 */
class WhiteBoardPresenter : BaseP<WhiteBoardView>(), CornerstoneListener {

    /** A real-time stroke header for the board's page came: its points go to the board. */
    private var acceptRealTimeStroke = false

    override fun onUserData(userData: IUserData) {
        val board = v ?: return
        val state = when (userData) {
            is RoomInfo -> userData.globalWidgetStates.firstOrNull { it.getWidgetData() is WhiteBoardStateWidgetData }
                ?.getWidgetData() as? WhiteBoardStateWidgetData ?: WhiteBoardStateWidgetData()
            is WidgetState<*> -> userData.getWidgetData() as? WhiteBoardStateWidgetData ?: return
            is RealTimeStrokeHeader -> {
                acceptRealTimeStroke = board.strokePageId >= 0 && userData.currentPageId == board.strokePageId
                if (acceptRealTimeStroke) board.strokes.setHeader(userData)
                return
            }
            is RealTimeStroke -> {
                if (acceptRealTimeStroke) board.strokes.addPoints(userData)
                return
            }
            is Stroke -> {
                acceptRealTimeStroke = false
                if (board.strokePageId >= 0 && userData.strokePageId == board.strokePageId) board.strokes.addStroke(userData)
                return
            }
            else -> return
        }
        board.update(state)
    }

    override fun getViewClass(): Class<WhiteBoardView> = WhiteBoardView::class.java
}

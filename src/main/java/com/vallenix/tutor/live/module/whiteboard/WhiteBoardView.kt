package com.vallenix.tutor.live.module.whiteboard

import android.view.View
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.widget.state.WhiteBoardStateWidgetData
import com.vallenix.tutor.live.module.stroke.StrokePadView
import com.vallenix.tutor.live.ui.widget.StrokePad

/**
 * The white board of the room page (ViewIds.live_white_board), laid over the courseware box: shown
 * at the widget's share of the box's size while open, hidden while collapsed, gone when closed. It
 * is a stroke pad: the strokes of its stroke page are drawn on it.
 */
class WhiteBoardView(rootView: View, private val keynoteBox: View) : MvpView {

    private val board: StrokePad = rootView.findViewById(ViewIds.live_white_board)

    val strokes = StrokePadView(board)

    /** The stroke page the board shows, -1 while no board is open. */
    var strokePageId: Int = -1
        private set

    fun update(state: WhiteBoardStateWidgetData) {
        when (state.getBoardState()) {
            WhiteBoardStateWidgetData.State.OPEN -> {
                if (strokePageId != state.strokePageId) strokes.clearAll()
                strokePageId = state.strokePageId
                if (state.widthRatio > 0f && state.heightRatio > 0f && keynoteBox.width > 0) {
                    board.layoutParams = board.layoutParams.apply {
                        width = (keynoteBox.width * state.widthRatio).toInt()
                        height = (keynoteBox.height * state.heightRatio).toInt()
                    }
                }
                board.visibility = View.VISIBLE
            }
            WhiteBoardStateWidgetData.State.COLLAPSE -> board.visibility = View.INVISIBLE
            WhiteBoardStateWidgetData.State.CLOSE -> {
                strokePageId = -1
                strokes.clearAll()
                board.visibility = View.GONE
            }
        }
    }
}

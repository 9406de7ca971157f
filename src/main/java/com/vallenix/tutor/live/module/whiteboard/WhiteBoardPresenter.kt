package com.vallenix.tutor.live.module.whiteboard

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.WhiteBoardStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener

/**
 * Opens, collapses and closes the teacher's white board over the courseware as the room's white
 * board widget state (org 5, widget 21) says, in the live room and in the replay.
 */
class WhiteBoardPresenter : BaseP<WhiteBoardView>(), CornerstoneListener {

    override fun onUserData(userData: IUserData) {
        val state = when (userData) {
            is RoomInfo -> userData.globalWidgetStates.firstOrNull { it.getWidgetData() is WhiteBoardStateWidgetData }
                ?.getWidgetData() as? WhiteBoardStateWidgetData ?: WhiteBoardStateWidgetData()
            is WidgetState<*> -> userData.getWidgetData() as? WhiteBoardStateWidgetData ?: return
            else -> return
        }
        v?.update(state)
    }

    override fun getViewClass(): Class<WhiteBoardView> = WhiteBoardView::class.java
}

package com.vallenix.tutor.live.module.bubble

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.widget.event.BubbleEventWidgetData
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener

/**
 * Shows the room's bubble events (a widget event with an avatar, a nickname and a message) as
 * bubbles over the classroom.
 */
class BubblePresenter : BaseP<BubbleDisplay>(), CornerstoneListener {

    override fun onUserData(userData: IUserData) {
        val bubble = (userData as? WidgetEvent)?.getWidgetData() as? BubbleEventWidgetData ?: return
        v?.addBubble(bubble.avatar, bubble.nickname, bubble.message)
    }

    override fun detach() {
        v?.onDestroy()
        super.detach()
    }

    override fun getViewClass(): Class<BubbleDisplay> = BubbleDisplay::class.java
}

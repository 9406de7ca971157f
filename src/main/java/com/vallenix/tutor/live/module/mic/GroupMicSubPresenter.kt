package com.vallenix.tutor.live.module.mic

import com.vallenix.tutor.live.engine.widget.state.GroupMicStateWidgetData

/** The group video mic module, which also follows the group mic widget's state. */
interface GroupMicSubPresenter : SubPresenter {
    fun onGroupMicState(audioState: GroupMicStateWidgetData)

    fun onVideoKeyframeReceived(userId: Int, hasKeyframe: Boolean)
}

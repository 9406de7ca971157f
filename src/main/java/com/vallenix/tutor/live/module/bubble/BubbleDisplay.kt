package com.vallenix.tutor.live.module.bubble

import com.vallenix.tutor.live.common.mvp.MvpView

/**
 * Where the room's chat bubbles show: one bubble per call, and the end of the room.
 */
interface BubbleDisplay : MvpView {
    fun addBubble(avatarUrl: String, nickname: String, message: String)

    fun onDestroy()
}

package com.vallenix.tutor.live.engine

import android.view.View

/** What the live and the replay engine controllers share: showing a user's video in a view. */
interface EngineController {

    fun playVideo(otherUserId: Int, type: Int, userVideoView: View?)

    fun closeVideo(otherUserId: Int, type: Int)
}

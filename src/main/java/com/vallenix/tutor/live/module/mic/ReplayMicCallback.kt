package com.vallenix.tutor.live.module.mic

import com.vallenix.tutor.live.engine.ReplayEngineController

/** A mic module of the replay room: it plays the on-mic students' video from the replay engine. */
interface ReplayMicCallback : SubPresenter {
    fun getReplayEngineCtrl(): ReplayEngineController?

    fun setReplayEngineCtrl(replayEngineCtrl: ReplayEngineController?)

    fun onVideoKeyframeReceived(userId: Int, hasFrame: Boolean)
}

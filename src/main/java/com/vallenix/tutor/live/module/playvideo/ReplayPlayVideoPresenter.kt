/*
 * Replay-room video presenter that supplies the replay engine callback and takes offline mode from
 * the room config.
 */
package com.vallenix.tutor.live.module.playvideo

import com.vallenix.tutor.live.engine.ReplayEngineListener

class ReplayPlayVideoPresenter : PlayVideoPresenter() {
    private val replayControllerCallbackLazy = lazy { ReplayPlayVideoEngineListener(this) }

    val replayControllerCallback: ReplayEngineListener by replayControllerCallbackLazy

    override fun isOffline(): Boolean {
        return roomInterface.roomConfig.offline
    }
}

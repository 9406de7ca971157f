package com.vallenix.tutor.live.module.mic

import com.vallenix.tutor.live.engine.LiveEngineCallback

/** The live engine's events for the mic: the room entered ends the active sub presenter's connect wait. */
internal class LiveControllerCallback(private val presenter: LiveMicPresenter) : LiveEngineCallback {

    override fun onRoomEntered() {
        presenter.currentPresenter?.onRoomConnectFinished(true)
    }
}

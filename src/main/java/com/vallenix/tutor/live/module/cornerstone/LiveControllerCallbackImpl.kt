package com.vallenix.tutor.live.module.cornerstone

import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.room.large.BaseLargeRoom

/**
 * The live engine's events for the corner stone: user data and radio messages go to the modules,
 * a room change replays the other room's state.
 */
internal class LiveControllerCallbackImpl(private val presenter: LiveCornerStonePresenter) : LiveEngineCallback {

    override fun onUserData(data: IUserData) {
        presenter.onUserData(data)
    }

    override fun onRadioMessage(radioMessage: RadioMessage) {
        presenter.onRadioMessage(radioMessage)
    }

    override fun onRoomChanged(room: BaseLargeRoom?) {
        presenter.simulateRoom(room)
    }
}

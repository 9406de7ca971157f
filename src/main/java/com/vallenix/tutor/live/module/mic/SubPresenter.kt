package com.vallenix.tutor.live.module.mic

import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState

/**
 * A mic module that the mic presenter switches to by the room's mic kind: only the active one
 * gets the on-mic users.
 */
interface SubPresenter : MicTypeProvider {
    fun setActive(active: Boolean)

    fun onRoomMicStateChanged(roomMicState: RoomOnMicState)
}

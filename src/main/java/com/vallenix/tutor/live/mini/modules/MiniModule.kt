package com.vallenix.tutor.live.mini.modules

import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.room.roominterface.RoomInterface

/**
 * A module of the mini classroom as the classroom drives it: the room is injected, the engine
 * starts (onRoomInit), connects (start), delivers user data and key frames or fails, and stops
 * (onDestroy); release drops the module.
 */
interface MiniModule {
    fun inject(roomInterface: RoomInterface)

    fun onRoomInit(controller: LiveEngineController?) {}

    fun start() {}

    fun onUserData(data: IUserData) {}

    fun onVideoKeyframeReceived(videoId: Int, timestampMillis: Int) {}

    fun onError(event: EngineErrorEvent) {}

    fun onDestroy(isFinishing: Boolean) {}

    fun release()
}

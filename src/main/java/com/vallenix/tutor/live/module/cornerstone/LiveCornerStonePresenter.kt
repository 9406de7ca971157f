package com.vallenix.tutor.live.module.cornerstone

import android.os.Handler
import android.os.Looper

import com.vallenix.tutor.live.engine.LiveEngineCallback
import com.vallenix.tutor.live.room.large.BaseLargeRoom

internal class LiveCornerStonePresenter : CornerStonePresenter() {

    val liveControllerCallback: LiveEngineCallback by lazy { LiveControllerCallbackImpl(this) }

    /**
     * Copies another room's state into this one. The stroke cache is handed over right away. The
     * state items are replayed later on the main thread, in this order: enter result, team info,
     * room info, room config.
     */
    fun simulateRoom(room: BaseLargeRoom?) {
        room ?: return
        roomInterface.largeRoom.beforeSimulateRoom(room.pageStrokeInfoCache)
        // The room's fields are read when the posted block runs, not when simulateRoom is called.
        Handler(Looper.getMainLooper()).post {
            room.enterResult?.let {
                innerOnUserData(it, true)
                it.teamInfo?.let { teamInfo ->
                    innerOnUserData(teamInfo, true)
                }

            }
            room.roomInfo?.let {
                innerOnUserData(it, true)
            }

            room.roomConfig?.let {
                innerOnUserData(it, true)
            }
        }
    }
}

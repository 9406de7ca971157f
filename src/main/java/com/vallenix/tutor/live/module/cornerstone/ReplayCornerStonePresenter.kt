/*
 * Replay presenter that adds handling for RoomSnapshot on top of the shared user-data path; every
 * other type goes to CornerStonePresenter. A snapshot is logged, applied and notified itself, then
 * wrapped in a RoomStateMerger whose parts are replayed.
 */
package com.vallenix.tutor.live.module.cornerstone

import com.vallenix.tutor.live.engine.ReplayEngineListener
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomSnapshot
import com.vallenix.tutor.live.frog.FrogLogger
import com.elmedor.pigeon.debuglog.DebugLogger

internal class ReplayCornerStonePresenter : CornerStonePresenter() {

    val replayControllerCallback: ReplayEngineListener by lazy { ReplayControllerCallbackImpl(this) }

    /**
     * Sent with false; a StrokeInfo would only be logged by the extra onUserData pass.
     */
    private fun dispatchStrokeInfoFromSnapshot(roomStateMerger: RoomStateMerger) {
        val dispatchStrokeInfo = roomStateMerger.strokeInfosByPage.values.iterator()
        while (dispatchStrokeInfo.hasNext()) {
            innerOnUserData(dispatchStrokeInfo.next(), false)
        }
    }

    /**
     * Full reset order: room config, then room info with its nested parts, then every page's
     * stroke info.
     */
    fun resetRoom(roomStateMerger: RoomStateMerger) {
        roomStateMerger.roomConfig?.let {
            innerOnUserData(it, true)
        }
        roomStateMerger.roomInfo?.let {
            innerOnUserData(it, true)
        }
        dispatchStrokeInfoFromSnapshot(roomStateMerger)
    }

    override fun onUserData(userData: IUserData, dispatchUserData: Boolean) {
        when {
            userData is RoomSnapshot -> {
                val debugLogger: DebugLogger = FrogLogger.create()
                (debugLogger as FrogLogger).logger.extra("status", userData.isReset)
                    .extra("details", "receive RoomSnapshot ${dispatchUserData}")
                    .log("/LargeReplayCornerStone/onUserData")
                // Passes true whatever the caller's flag, so the snapshot itself is always applied
                // and notified.
                dispatchUserDataIfNeeded(true, userData)
                val roomStateMerger = RoomStateMerger(userData)
                // Without reset, room config and room info from the snapshot are not applied; only
                // stroke infos are.
                if (userData.isReset) {
                    resetRoom(roomStateMerger)
                } else {
                    dispatchStrokeInfoFromSnapshot(roomStateMerger)
                }
            }
            else -> super.onUserData(userData, dispatchUserData)
        }
    }
}

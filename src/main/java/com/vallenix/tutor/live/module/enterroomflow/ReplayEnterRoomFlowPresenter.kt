/*
 * Replay entry completes once FLAG_PDF_READY arrives; the flow view runs only when
 * roomConfig.replay is true.
 */
package com.vallenix.tutor.live.module.enterroomflow

class ReplayEnterRoomFlowPresenter : EnterRoomFlowPresenter() {

    override val defaultConditions = FLAG_PDF_READY
    override val supportEnterRoomFlow by lazy {
        roomInterface.roomConfig.replay
    }
    override val isReplay = true
    override val debugLoggerTag = "ReplayEnterRoomFlow"
}

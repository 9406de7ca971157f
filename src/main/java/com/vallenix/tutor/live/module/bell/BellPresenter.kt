/*
 * Turns ringing stage updates from the live engine into a bell sound and banner. For an
 * UpdateStage that rings and points at an existing stage, it posts an audio event for the ring
 * sound, with one callback that shows the bell for that stage's type and another that dismisses
 * it. The stage list comes from the room status handler captured in attach, and detach tears down
 * the view's timer and animation.
 */
package com.vallenix.tutor.live.module.bell

import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.LiveEngineController
import com.vallenix.tutor.live.engine.interfaces.IRoomInfo
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.UpdateStage
import com.vallenix.tutor.live.module.audio.YLAudioPlayEvent
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.roomstatus.RoomInfoStatusHandler
import com.elmedor.common.log.Logger2
import org.greenrobot.eventbus.EventBus

open class BellPresenter<TRoomInfo : IRoomInfo> : BaseP<BellView>(), CornerstoneListener {
    private var liveEngineCtrl: LiveEngineController? = null

    private var roomInfoStatusHandler: RoomInfoStatusHandler<TRoomInfo>? = null

    fun setLiveEngineCtrl(liveEngineCtrl: LiveEngineController?) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(view: BellView) {
        super.attach(view)
        // Read only here; updates that arrive before attach find no handler and are dropped by the
        // stage-list check below.
        roomInfoStatusHandler = roomInterface.largeRoom as RoomInfoStatusHandler<TRoomInfo>?
    }

    override fun detach() {
        liveEngineCtrl = null
        // Runs ahead of super.detach(), while v still refers to the attached view.
        v?.onDestroy()
        super.detach()
    }

    open fun dismissPlayingBell() {
        v?.dismissPlayingBell()
    }

    override fun onUserData(data: IUserData) {
        when (data) {
            is UpdateStage -> {
                if (!data.isRing) {
                    return
                }

                val stageList = roomInfoStatusHandler?.roomInfo?.stageInfo?.stageList
                val index = data.currentStageIndex
                // Example: with three stages, index 3 or -1 is logged and ignored.
                if (stageList == null || stageList.isEmpty() || index < 0 || index >= stageList.size) {
                    Logger2.tag(TAG).log("updateStage stageList or index valid index=$index")
                    return
                }

                val stage = stageList.getOrNull(index) ?: return
                EventBus.getDefault().post(YLAudioPlayEvent(roomInterface.roomConfig.episodeId, "ring.mp3", {
                    v?.showPlayingBell(stage.type)
                }, {
                    dismissPlayingBell()
                }))
            }
        }
    }

    override fun getViewClass(): Class<BellView> {
        return BellView::class.java
    }

    companion object {

        private const val TAG = "BellPresenter"
    }
}

/*
 * Tracks the room-entry steps as bit flags that arrive through handler messages. The room is
 * marked entered once every bit in the subclass's defaultConditions is set; entering starts the
 * offline cache and posts RoomEnteredEvent. Step texts from message 5 wait in msgList until the
 * view calls onAddMsgAfterDelay, and after that they are shown directly. Each milestone is logged
 * through reportSteps, and attach resets the start time and sets up the welcome header.
 */
package com.vallenix.tutor.live.module.enterroomflow

import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.mvp.BaseP
import com.vallenix.tutor.live.engine.userdata.IUserData
import com.vallenix.tutor.live.engine.widget.config.GlobalWidgetConfig
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomConfig
import com.vallenix.tutor.live.frog.FrogLogger
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener
import com.vallenix.tutor.live.module.eventbus.RoomEnteredEvent
import com.vallenix.tutor.live.room.EnterRoomStep
import com.vallenix.tutor.live.room.LiveEngineManager
import org.greenrobot.eventbus.EventBus

abstract class EnterRoomFlowPresenter : BaseP<EnterRoomFlowContract>(),
        CornerstoneListener, EnterRoomFlowAddMsgDelegate {

    companion object {
        /**
         * Each flag is its own bit, so finished steps can be OR-ed into flag, and 0x07 in allReady
         * is all three together.
         */
        const val FLAG_ENGINE_CONNECTED = 0x01
        const val FLAG_PDF_READY = 0x02
        const val FLAG_TEACHER_VIDEO_READY = 0x04
    }

    /**
     * Bitmask of finished steps. It only grows until resetFlag sets it back to 0.
     */
    private var flag = 0
    private var courseType: String? = null

    // 记录进入flow的时间，用于埋点
    private var enterRoomStartTime: Long = 0

    private fun allReady() = flag and 0x07 == 0x07

    abstract val supportEnterRoomFlow: Boolean
    abstract val defaultConditions: Int
    abstract val isReplay: Boolean

    /**
     * Holds step texts until onAddMsgAfterDelay runs. After that it is null, which means texts go
     * straight to the view.
     */
    private var msgList: MutableList<String>? = mutableListOf()
    private var useCachedEngine = false
    var isRoomEntered = false
        private set

    private fun clearEnterRoomFlowMsg() {
        if (supportEnterRoomFlow) {
            v?.stopEnterFlow()
        }
    }

    /**
     * The finished step arrives in arg1. allReady is sampled before and after the OR, so
     * "allReady" is logged only on the transition, and isRoomEntered makes the entry block run
     * once. For example, replay has defaultConditions 0x02: flag 0 with arg1 0x02 gives flag 0x02,
     * and 0x02 and 0x02 == 0x02, so the room is entered.
     */
    private fun enterLiveRoom(msg: Message) {
        // This must run before flag is updated so it can tell a repeated step from a new one.
        onEnterStepFinished(msg.arg1)
        val allReady = allReady()
        flag = flag or msg.arg1
        if (!allReady && allReady()) {
            reportSteps("allReady")
        }
        if (!isRoomEntered && enterReady()) {
            if (supportEnterRoomFlow) {
                v?.resetFlow()
            }
            LiveAndroid.getDelegate()
                    .beginOfflineCache(roomInterface.roomConfig.episodeId)
            isRoomEntered = true
            LiveAndroid.getDelegate().setFlag(isReplay)
            EventBus.getDefault().post(RoomEnteredEvent)
            reportSteps("completed")
        }
    }

    /**
     * 是否需要所有事件发生，或者部分事件发生
     */
    private fun enterReady() = flag and defaultConditions == defaultConditions

    /**
     * An arg1 above 0 marks a finished step and anything else a started one. Nothing happens once
     * the room is entered or when the flow view is off.
     */
    private fun logEnterRoomStatus(msg: Message?) {
        if (msg == null || isRoomEntered || !supportEnterRoomFlow) {
            return
        }
        val step = msg.obj as EnterRoomStep
        val done = msg.arg1 > 0
        val txt = if (done) {
            step.doneMsg
        } else {
            step.startMsg
        }

        if (msgList == null) {
            v?.showMessage(txt)
        } else {
            msgList?.add(txt)
        }

        if (done) {
            reportSteps(step.doneMsg)
        }
    }

    /**
     * Logs keynote or teacherVideo only the first time that bit arrives. The engine-connected bit,
     * or a mix of bits, logs nothing here.
     */
    private fun onEnterStepFinished(flags: Int) {
        if (flag and flags == flags) return
        when (flags) {
            FLAG_PDF_READY -> reportSteps("keynote")
            FLAG_TEACHER_VIDEO_READY -> reportSteps("teacherVideo")
        }
    }

    abstract val debugLoggerTag : String

    /**
     * Every log carries the milliseconds elapsed since the room config start time and since
     * enterRoomStartTime.
     */
    private fun reportSteps(stepName: String) {
        FrogLogger.get()
                .logger
                .put("courseType", courseType)
                .put("launchFrom", roomInterface.roomConfig.launchFrom)
                .put("errorType", useCachedEngine)
                .put("errMsg", System.currentTimeMillis() - roomInterface.roomConfig.startTime)
                .put("duration", System.currentTimeMillis() - enterRoomStartTime)
                .log("/$debugLoggerTag/$stepName")
    }

    /**
     * Asks the engine manager whether it will reuse a cached engine; a null manager gives false.
     * Message 6 can overwrite the result later.
     */
    fun beforeAttach(engineManager: LiveEngineManager?) {
        useCachedEngine = engineManager?.willUseCache(roomInterface) ?: false
    }

    override fun getViewClass(): Class<EnterRoomFlowContract> = EnterRoomFlowContract::class.java

    override fun detach() {
        v?.onDestroy()
        // The buffer is emptied but stays non-null, so later texts are still buffered.
        msgList?.clear()
        super.detach()
    }

    /**
     * Routes room handler codes: 3 means a step finished, 2 clears the texts, 5 carries step text,
     * and 6 sets the cached-engine flag, where a non-Boolean obj becomes false.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            3 -> enterLiveRoom(msg)
            2 -> clearEnterRoomFlowMsg()
            5 -> logEnterRoomStatus(msg)
            6 -> {
                useCachedEngine = msg.obj as? Boolean ?: false
            }
        }
    }

    /**
     * Flushes the buffered texts in order and then switches to direct display. A second call shows
     * nothing because msgList is already null.
     */
    override fun onAddMsgAfterDelay() {
        if (supportEnterRoomFlow) {
            msgList?.forEach {
                v?.showMessage(it)
            }
            msgList = null
        }
    }

    override fun onBackRoomClick() {
        roomInterface.handler.sendEmptyMessage(0)
    }

    /**
     * Sends code 1 to the room handler, then hides the flow view through startEnterFlow.
     */
    override fun onEnterRoomFlowViewGone() {
        roomInterface.handler.sendEmptyMessage(1)
        v?.startEnterFlow()
    }

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(lifecycleOwner, event)
        if (event === Lifecycle.Event.ON_RESUME) {
            v?.onResume()
        }
    }

    override fun onUserData(data: IUserData) {
        if (data is RoomConfig) {
            // courseType is filled from the widget config only if attach left it null.
            if (courseType == null) {
                courseType = GlobalWidgetConfig.getGlobalWidgetConfig(data)?.courseConfig?.reportCourseType()
            }
        }
    }

    /** 重置flag */
    fun resetFlag() {
        flag = 0
        // "reStart" is logged before the start time is reset, so its duration covers the previous
        // attempt.
        reportSteps("reStart")
        enterRoomStartTime = System.currentTimeMillis()
    }

    override fun attach(view: EnterRoomFlowContract) {
        super.attach(view)
        courseType = roomInterface.roomConfig.courseType
        enterRoomStartTime = System.currentTimeMillis()

        reportSteps("start")

        // Replay gets no WelcomeInfo, and the view treats null as the replay layout.
        if (supportEnterRoomFlow && !isRoomEntered) {
            val session = roomInterface.roomConfig.episode
            v?.setEnterFlowListener(
                    if (isReplay) {
                        null
                    } else {
                        WelcomeInfo(
                                LiveAndroid.getUser()?.nickname,
                                session?.teacher?.nickname,
                                session?.teacher?.avatar
                        )
                    }
            )
        }
    }
}

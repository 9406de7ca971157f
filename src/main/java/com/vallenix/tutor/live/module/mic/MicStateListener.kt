package com.vallenix.tutor.live.module.mic

import com.vallenix.tutor.live.engine.LiveEngineController

/**
 * A mic sub presenter as the mic presenter drives it: it shares the waiting flag, the engine and
 * the delegate that checks a student may apply, and sends the apply itself.
 */
interface MicStateListener : SubPresenter {
    val debugLogPathPrefix: String

    fun onGroupMicStateChanged(isEnable: Boolean)

    fun onMicQueueOpenFromClosed()

    fun onRoomConnectFinished(isSuccess: Boolean)

    fun interceptApplyMic(): Boolean

    fun applyMic()

    fun setWaitingMic(isWaitingMic: Boolean)

    fun setWaitingMicTips(tips: String)

    fun setDelegate(delegate: MicDelegate?)

    fun setLiveEngineCtrl(liveEngineCtrl: LiveEngineController?)
}

package com.vallenix.tutor.live.module.mic.audiomic

import com.vallenix.tutor.live.common.mvp.MvpView
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry

/** The audio mic panel: who is on the mic and at what volume, and the own apply/cancel state. */
interface AudioMicView : MvpView {
    fun bindActions(actions: AudioMicActions, roomParams: Int)

    fun setListener(listener: AudioMicApplyListener)

    fun setMicActive(active: Boolean)

    fun updateMicState(isSelfOnMic: Boolean, isWaitingMic: Boolean)

    fun updateOnMicUser(userEntry: UserEntry?)

    fun updateVolume(volume: Int)

    fun showWaitingMicTips(tips: String)
}

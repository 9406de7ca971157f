package com.vallenix.tutor.live.module.mic.audiomic

/** The audio mic panel's apply and cancel button. */
interface AudioMicApplyListener {
    fun onClickApplyBtn()

    fun onClickCancelBtn()
}

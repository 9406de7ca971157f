package com.vallenix.tutor.live.module.mic

/** The mic presenter as its sub presenters see it: checks ban, trial and permissions before an apply. */
interface MicDelegate {
    fun tryApplyMic()
}

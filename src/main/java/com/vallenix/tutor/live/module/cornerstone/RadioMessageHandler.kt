package com.vallenix.tutor.live.module.cornerstone

import com.vallenix.tutor.live.engine.radio.RadioMessage

/**
 * A module that takes the room's radio channel messages from the corner stone presenter.
 */
interface RadioMessageHandler {
    fun onRadioMessage(radioMessage: RadioMessage)
}

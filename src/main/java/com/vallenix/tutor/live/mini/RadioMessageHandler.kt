package com.vallenix.tutor.live.mini

import com.vallenix.tutor.live.engine.LogFormatter
import com.vallenix.tutor.live.engine.radio.RadioMessage
import com.elmedor.common.log.Logger2
import com.vallenix.tutor.live.module.cornerstone.RadioMessageHandler as CornerstoneRadioHandler

/**
 * Logs each radio channel message of the mini classroom; no mini module takes them.
 */
class RadioMessageHandler(val controller: MiniClassroomController) : CornerstoneRadioHandler {
    override fun onRadioMessage(radioMessage: RadioMessage) {
        Logger2.info(
            LogFormatter.newMessage(Logger2, "liveMini", "onRadioMessage episodeId=")
                .append(controller.episodeId).append(", message=").append(radioMessage).toString()
        )
    }
}

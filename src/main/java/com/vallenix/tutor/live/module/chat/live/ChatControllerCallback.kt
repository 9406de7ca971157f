package com.vallenix.tutor.live.module.chat.live

import com.vallenix.tutor.live.data.error.EngineErrorEvent
import com.vallenix.tutor.live.engine.LiveEngineCallback

/**
 * The live chat's engine listener: when the room's engine fails, the chat input is closed.
 */
class ChatControllerCallback(private val presenter: LiveChatPresenter) : LiveEngineCallback {
    override fun onError(errorEvent: EngineErrorEvent) {
        presenter.finishLiveChat()
    }
}

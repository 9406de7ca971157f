/*
 * Stores submitted text as the draft, then sends it and asks for the input to be cleared.
 */
package com.vallenix.tutor.live.module.chat.live

class TextSubmitAction(private val controller: LiveChatInputView) : Function1<String, Unit> {

    override fun invoke(text: String) {
        controller.updateDraft(text)
        controller.sendMessage(needClearInput = true)
    }
}

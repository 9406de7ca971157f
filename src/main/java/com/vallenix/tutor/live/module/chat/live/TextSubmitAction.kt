package com.vallenix.tutor.live.module.chat.live

class TextSubmitAction(private val controller: LiveChatInputView) : Function1<String, Unit> {

    /**
     * The draft is replaced with the submitted text first, because sendMessage sends the current
     * draft.
     */
    override fun invoke(p1: String) {
        controller.updateDraft(p1)
        controller.sendMessage(needClearInput = true)
    }
}

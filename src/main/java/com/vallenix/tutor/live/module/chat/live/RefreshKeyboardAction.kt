package com.vallenix.tutor.live.module.chat.live

class RefreshKeyboardAction(private val controller: LiveChatInputView): Function0<Unit> {

    override fun invoke() {
        // Refreshes the send icon with the quick-words button kept hidden.
        controller.updateIconState(controller.binding.sendIcon, showQuickWordsButton = false)
    }
}

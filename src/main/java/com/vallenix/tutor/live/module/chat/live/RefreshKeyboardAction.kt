package com.vallenix.tutor.live.module.chat.live

class RefreshKeyboardAction(private val controller: LiveChatInputView): Function0<Unit> {

    override fun invoke() {
        // The quick phrases entry icon goes back to unselected once the panel is gone.
        controller.updateIconState(controller.binding.quickPhrasesEntryView, isSelected = false)
    }
}

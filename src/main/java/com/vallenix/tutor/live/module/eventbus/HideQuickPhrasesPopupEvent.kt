package com.vallenix.tutor.live.module.eventbus

/**
 * Asks the chat to hide the quick phrases popup.
 */
object HideQuickPhrasesPopupEvent

package com.vallenix.tutor.live.module.chat.live.quickphrases.data

/**
 * A quick phrase row holding three short phrases side by side.
 */
data class ThreeMessagesItemData(val firstMessage: String, val secondMessage: String, val thirdMessage: String)

package com.vallenix.tutor.live.module.chat.live.quickphrases.data

/**
 * A quick phrase row holding one phrase.
 */
data class SingleMessageItemData(val message: String)

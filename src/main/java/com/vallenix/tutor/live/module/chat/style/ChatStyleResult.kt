package com.vallenix.tutor.live.module.chat.style

import android.graphics.drawable.Drawable

/**
 * How one chat message is styled: the icons before the nickname and the two text colours.
 */
class ChatStyleResult(
    @JvmField val icons: List<Drawable>,
    @JvmField val nicknameColor: Int,
    @JvmField val messageColor: Int
)

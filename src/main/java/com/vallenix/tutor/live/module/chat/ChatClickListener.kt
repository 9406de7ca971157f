package com.vallenix.tutor.live.module.chat

import android.view.View

// Shared click handler; `type` selects which target's action runs.
class ChatClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as ChatPanel).scrollToBottom()
            else -> {
            }
        }
    }
}

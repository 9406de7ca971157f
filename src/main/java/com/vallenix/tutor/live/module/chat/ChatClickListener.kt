package com.vallenix.tutor.live.module.chat

import android.view.View
import com.payu.base.models.InternalConfig
import com.payu.ui.view.fragments.f
import com.payu.ui.view.fragments.handlers.s

// Shared click handler; `type` selects which target's action runs.
class ChatClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as ChatPanel).scrollToBottom()
            else -> {
                // Any type other than 0 requires target to be an s and its a field to be an f, or
                // the casts throw ClassCastException.
                val handler = target as s
                InternalConfig.userSelectedOfferInfo = null
                val fragment = handler.a as f
                fragment.e_3?.showChangeOfferView(false)
                fragment.j?.h()
                fragment.j?.F(false)
            }
        }
    }
}

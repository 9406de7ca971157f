/*
 * A quick phrase row that inflates three text views into itself and lets the caller fill each one
 * with a phrase and a selection callback.
 */
package com.vallenix.tutor.live.module.chat.live.quickphrases.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.databinding.MessageOptionsBinding

/**
 * A quick phrase row with three short phrases.
 */
class QuickPhrasesThreeMessageItemView(context: Context) : FrameLayout(context) {
    /**
     * With attachToRoot true, inflate returns this view, so the three lookups search the inflated
     * layout.
     */
    val binding: MessageOptionsBinding = LayoutInflater.from(context).inflate(LayoutRes.live_view_quick_phrase_three, this, true).let {
        MessageOptionsBinding(this, it.findViewById(R.id.firstMessage), it.findViewById(R.id.secondMessage), it.findViewById(R.id.thirdMessage))
    }

    fun bindMessage(view: TextView, message: String, onSelected: (String) -> Unit) {
        view.text = message
        // The message string itself is passed as the listener's data, so a tap hands back
        // data.toString(), which is the phrase; binding again replaces the earlier listener.
        view.setOnClickListener(QuickPhraseClickListener(onSelected, message, 0))
    }
}

/*
 * A one-phrase quick phrase row that inflates its layout into itself and binds the pressable
 * message text.
 */
package com.vallenix.tutor.live.module.chat.live.quickphrases.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elmedor.android.common.widget.pressable.PressableTextView
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.PressableMessageBinding

/**
 * A quick phrase row with one phrase.
 */
class QuickPhrasesSingleMessageItemView(context: Context) : FrameLayout(context) {
    /**
     * With attachToRoot true, inflate returns this FrameLayout, so the lookup searches the
     * inflated children and the binding's root is this view.
     */
    val binding: PressableMessageBinding = LayoutInflater.from(context).inflate(LayoutRes.live_view_quick_phrase_single, this, true)
        .let { PressableMessageBinding(this, it.findViewById<PressableTextView>(ViewIds.messageTv)) }
}

package com.vallenix.tutor.live.module.chat.live.quickphrases

import android.view.View

/**
 * A tap on the panel outside the phrases closes it.
 */
class QuickPhraseRootClickListener(private val controller: QuickPhrasesController, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        controller.hide()
    }
}

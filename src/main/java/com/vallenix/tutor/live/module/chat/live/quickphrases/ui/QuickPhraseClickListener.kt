package com.vallenix.tutor.live.module.chat.live.quickphrases.ui

import android.view.View
import com.vallenix.tutor.live.module.chat.live.quickphrases.data.SingleMessageItemData

/**
 * A tap on a quick phrase hands the phrase ([data] a [SingleMessageItemData] or the phrase itself)
 * to [onSelected].
 */
class QuickPhraseClickListener(
    private val onSelected: (String) -> Unit,
    private val data: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        onSelected(if (data is SingleMessageItemData) data.message else data.toString())
    }
}

package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import android.view.View
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem

/** A click on a row's book, live or replay button: the row's listener gets the item it shows. */
class ItemClickListener(
    private val listener: ItemActionListener?,
    private val item: OpenSessionItem,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.onActionButtonClick(item)
    }
}

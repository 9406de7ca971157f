/*
 * Supplies the list with view holders for the two kinds of sentence rows, one factory per item
 * type. Each factory builds its row view in code, and the holder's bind passes the item straight
 * to that view's bind. All of a row's look therefore lives in the view class.
 */
package com.elmedor.pigeon.module.genie.pager

import android.view.ViewGroup
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory
import com.elmedor.pigeon.module.genie.model.HistorySentenceItem
import com.elmedor.pigeon.module.genie.model.NewSentenceItem
import com.elmedor.pigeon.module.genie.pager.ui.HistorySentenceItemView
import com.elmedor.pigeon.module.genie.pager.ui.NewSentenceItemView

/**
 * Rows of a story being told: the sentence with its spoken part highlighted.
 */
class NewSentenceItemFactory : ViewHolderFactory<NewSentenceItem> {
    override fun createViewHolder(parent: ViewGroup): ListViewHolder<NewSentenceItem> {
        val view = NewSentenceItemView(parent.context)
        // Rows span the list's width and grow with their text. The view is built without a parent,
        // so its layout params are set here.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : ListViewHolder<NewSentenceItem>(view) {
            // The position is not read; a row draws from its item alone.
            override fun bind(data: NewSentenceItem, position: Int) = view.bind(data)
        }
    }
}

/**
 * Rows of a told story: the played part highlighted, the rest faint.
 */
class HistorySentenceItemFactory : ViewHolderFactory<HistorySentenceItem> {
    override fun createViewHolder(parent: ViewGroup): ListViewHolder<HistorySentenceItem> {
        val view = HistorySentenceItemView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : ListViewHolder<HistorySentenceItem>(view) {
            override fun bind(data: HistorySentenceItem, position: Int) = view.bind(data)
        }
    }
}

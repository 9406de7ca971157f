/*
 * Creates full-width rows for open live outline items. Each bind wires the row's clicks through a
 * new helper to the fragment's presenter.
 */
package com.elmedor.pigeon.module.lessonoverview.outline

import android.view.ViewGroup
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.infra.widget.list.ViewHolderFactory
import com.elmedor.pigeon.module.lessonoverview.outline.data.OpenLiveOutlineItem
import com.elmedor.pigeon.module.lessonoverview.outline.ui.OpenLiveOutlineItemView

/** Rows of the open live outline: each session's view, its clicks sent to the page's presenter. */
class OpenLiveOutlineItemBinder(private val fragment: OpenLiveOutlineFragment) : ViewHolderFactory<OpenLiveOutlineItem> {
    override fun createViewHolder(parent: ViewGroup): ListViewHolder<OpenLiveOutlineItem> {
        val view = OpenLiveOutlineItemView(parent.context)
        // Full parent width and content height, set before the row is attached.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : ListViewHolder<OpenLiveOutlineItem>(view) {
            override fun bind(data: OpenLiveOutlineItem, position: Int) {
                // A fresh helper on each bind; it reads fragment.presenter only when a click
                // happens.
                view.bindOpenLiveItem(data, OpenLiveOutlineHelper(fragment))
            }
        }
    }
}

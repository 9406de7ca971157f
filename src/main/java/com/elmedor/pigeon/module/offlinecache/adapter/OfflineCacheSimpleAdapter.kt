package com.elmedor.pigeon.module.offlinecache.adapter

import com.elmedor.pigeon.infra.widget.list.AdapterHolder
import com.elmedor.pigeon.infra.widget.list.ItemTypeRegistry
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.DownloadItem

class OfflineCacheSimpleAdapter : AdapterHolder<ListViewHolder<*>>(
    ItemTypeRegistry()
), OfflineCacheAdapter {

    /**
     * This is the registry handed to the superclass constructor. The cast holds because the
     * constructor always passes an ItemTypeRegistry.
     */
    val adapter: ItemTypeRegistry by lazy {
        registry as ItemTypeRegistry
    }

    override fun count(): Int = adapter.itemCount

    /**
     * Replaces the whole list, and null leaves it empty. No diff is computed, so every row
     * redraws.
     */
    override fun setItems(items: List<Any>?) {
        adapter.items.clear()
        if (items != null) {
            adapter.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns null when the item at this position is not a DownloadItem.
     */
    override fun getItem(position: Int): DownloadItem? = adapter.items[position] as? DownloadItem

    override val isEmpty: Boolean
        get() = itemCount == 0
}

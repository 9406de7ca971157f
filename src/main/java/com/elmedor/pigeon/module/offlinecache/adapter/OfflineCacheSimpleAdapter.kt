/*
 * Holds an untyped item list behind the OfflineCacheAdapter interface but registers no view-holder
 * factory in its ItemTypeRegistry. setItems replaces the contents (null empties it) and notifies.
 * getItem returns an entry only when it is a DownloadItem.
 */
package com.elmedor.pigeon.module.offlinecache.adapter

import com.elmedor.pigeon.infra.widget.list.AdapterHolder
import com.elmedor.pigeon.infra.widget.list.ItemTypeRegistry
import com.elmedor.pigeon.infra.widget.list.ListViewHolder
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper.DownloadItem

class OfflineCacheSimpleAdapter : AdapterHolder<ListViewHolder<*>>(
    ItemTypeRegistry()
), OfflineCacheAdapter<Any> {

    val adapter: ItemTypeRegistry by lazy {
        registry as ItemTypeRegistry
    }

    override fun count(): Int = listAdapter.items.size

    override fun setItems(items: List<Any>?) {
        listAdapter.items.clear()
        if (items != null) {
            listAdapter.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): DownloadItem? = listAdapter.items[position] as? DownloadItem

    override fun isEmpty(): Boolean = count() == 0
}

package com.elmedor.pigeon.infra.widget.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over [items] of any types; [typeRegistry] gives each item class its row
 * factory. Callers change [items] and notify.
 */
open class RecyclerAdapter(val typeRegistry: ItemTypeRegistry = ItemTypeRegistry()) :
    RecyclerView.Adapter<ListViewHolder<Any>>() {

    val items: MutableList<Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = typeRegistry.viewTypeOf(items[position])

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<Any> =
        typeRegistry.factoryOf(viewType).createViewHolder(parent) as ListViewHolder<Any>

    override fun onBindViewHolder(holder: ListViewHolder<Any>, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onBindViewHolder(holder: ListViewHolder<Any>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(items[position], position)
        } else {
            holder.bindWithPayloads(items[position], position, payloads)
        }
    }
}

package com.elmedor.pigeon.infra.widget.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over [items] of any types; [typeRegistry] gives each item class its row
 * factory; header views (if any) come first. Callers change [items] and notify.
 */
open class RecyclerAdapter(val typeRegistry: ItemTypeRegistry = ItemTypeRegistry()) :
    RecyclerView.Adapter<ListViewHolder<Any>>() {

    val items: MutableList<Any> = ArrayList()

    /** Views shown above the items, in the order added; positions count them first. */
    private val headerViews: MutableList<View> = ArrayList()

    fun hasHeaderView(view: View): Boolean = headerViews.contains(view)

    open fun addHeaderView(view: View) {
        headerViews.add(view)
        notifyItemInserted(headerViews.size - 1)
    }

    fun removeHeaderView(view: View) {
        val index = headerViews.indexOf(view)
        if (index >= 0) {
            headerViews.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /** Views shown below the items, in the order added. */
    private val footerViews: MutableList<View> = ArrayList()

    fun addFooterView(view: View) {
        footerViews.add(view)
        notifyItemInserted(headerViews.size + items.size + footerViews.size - 1)
    }

    fun removeFooterViews() {
        if (footerViews.isEmpty()) return
        val start = headerViews.size + items.size
        val count = footerViews.size
        footerViews.clear()
        notifyItemRangeRemoved(start, count)
    }

    override fun getItemCount(): Int = headerViews.size + items.size + footerViews.size

    override fun getItemViewType(position: Int): Int =
        if (position < headerViews.size) HEADER_VIEW_TYPE - position
        else if (position >= headerViews.size + items.size) FOOTER_VIEW_TYPE - (position - headerViews.size - items.size)
        else typeRegistry.viewTypeOf(items[position - headerViews.size])

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<Any> {
        if (viewType <= HEADER_VIEW_TYPE) {
            val header = if (viewType <= FOOTER_VIEW_TYPE) footerViews[FOOTER_VIEW_TYPE - viewType] else headerViews[HEADER_VIEW_TYPE - viewType]
            (header.parent as? ViewGroup)?.removeView(header)
            val holder = object : ListViewHolder<Any>(header) {
                override fun bind(data: Any, position: Int) {}
            }
            holder.setIsRecyclable(false)
            return holder
        }
        return typeRegistry.factoryOf(viewType).createViewHolder(parent) as ListViewHolder<Any>
    }

    override fun onBindViewHolder(holder: ListViewHolder<Any>, position: Int) {
        if (position < headerViews.size || position >= headerViews.size + items.size) return
        holder.bind(items[position - headerViews.size], position)
    }

    override fun onBindViewHolder(holder: ListViewHolder<Any>, position: Int, payloads: MutableList<Any>) {
        if (position < headerViews.size || position >= headerViews.size + items.size) return
        val item = items[position - headerViews.size]
        if (payloads.isEmpty()) {
            holder.bind(item, position)
        } else {
            holder.bindWithPayloads(item, position, payloads)
        }
    }

    companion object {
        /** Header view types count down from here, one per header, clear of the registry's types. */
        private const val HEADER_VIEW_TYPE = -1000

        /** Footer view types count down from here, below every header type. */
        private const val FOOTER_VIEW_TYPE = -100000
    }
}

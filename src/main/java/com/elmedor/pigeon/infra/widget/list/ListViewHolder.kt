package com.elmedor.pigeon.infra.widget.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a [RecyclerAdapter] that shows items of type [T].
 */
abstract class ListViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: T, position: Int)

    /** Binds a partial change; without an override the whole row is bound again. */
    open fun bindWithPayloads(data: T, position: Int, payloads: List<*>) {
        bind(data, position)
    }
}

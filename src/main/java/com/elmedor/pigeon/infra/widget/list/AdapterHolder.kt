package com.elmedor.pigeon.infra.widget.list

import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerAdapter] over [registry] that a list screen holds as its adapter; [listAdapter] is the
 * adapter itself, whose items the screen changes. [VH] names the rows it shows.
 */
open class AdapterHolder<VH : RecyclerView.ViewHolder>(val registry: ItemTypeRegistry) : RecyclerAdapter(registry) {
    val listAdapter: RecyclerAdapter
        get() = this
}

package com.elmedor.pigeon.infra.widget.list

import android.view.ViewGroup

/**
 * Creates the rows for one item type of a [RecyclerAdapter].
 */
interface ViewHolderFactory<T> {
    fun createViewHolder(parent: ViewGroup): ListViewHolder<T>
}

package com.elmedor.pigeon.infra.mvp.list

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader

/**
 * A presenter of a paged list of [T]: it owns the list's loader.
 */
interface MvpListView<T> {
    val loader: ListAdapterLoader<T>
}

package com.elmedor.pigeon.infra.mvp.list

import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader

/**
 * The view of a paged list of [T] whose presenter is [P]: it shows the loader's pages through its
 * [listView].
 */
interface ListPresenterView<T, P> : MvpView {
    val listView: ListPresenterHelper

    /** Puts the loader's pages into the adapter's items. */
    fun bindLoader(loader: ListAdapterLoader<T>)
}

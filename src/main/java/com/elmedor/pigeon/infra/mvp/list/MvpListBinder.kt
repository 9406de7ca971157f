package com.elmedor.pigeon.infra.mvp.list

import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader

/**
 * Joins a list loader to its view and loads the first page.
 */
object MvpListBinder {
    @JvmStatic
    fun <T> bind(loader: ListAdapterLoader<T>, view: ListPresenterView<T, *>) {
        view.bindLoader(loader)
        view.listView.setListLoader(loader)
        loader.refresh()
    }
}

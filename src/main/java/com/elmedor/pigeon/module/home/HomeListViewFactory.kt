package com.elmedor.pigeon.module.home

import androidx.recyclerview.widget.RecyclerView
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.widget.list.view.ListStateView

/**
 * The home list's parts for the list presenter: the fragment's recycler view and adapter, and the
 * state row shown while the first page loads or fails.
 */
@Suppress("FunctionName")
fun HomeListViewFactory(fragment: HomeFragment): ListPresenterHelper {
    val view = fragment.requireView()
    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
    return ListPresenterHelper(
        null,
        recyclerView,
        recyclerView.adapter as HomeAdapter,
        ListStateView(fragment.requireContext()),
        null,
        0,
        null,
        fragment.presenter::onClickRetryBtn,
    )
}

/** The whole page's loading state: shown over the list until a grade is chosen and loaded. */
@Suppress("FunctionName")
fun HomeViewFactory(fragment: HomeFragment) =
    com.elmedor.pigeon.infra.mvp.view.LoadingStateView(fragment.requireView().findViewById(R.id.listStateView))

/*
 * Keeps one RecyclerView showing the item rows followed by two one-row adapters, and loader
 * callbacks switch those rows on and off. The constructor installs the combined adapter once.
 * setListLoader then wires a loader's success and error listeners to the state row and footer row,
 * and adds a scroll listener that asks for more pages. Each call to setListLoader adds its own
 * listeners without removing earlier ones.
 */
package com.elmedor.pigeon.infra.mvp.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView

/**
 * Joins a paged list's parts: the [recyclerView] shows the [adapter]'s rows, then the [stateView]
 * row (loading, empty or failed while there are no items) and the [footerView] row (loading more,
 * no more, or retry). Scrolling near the end asks the loader for the next page.
 *
 * [refreshView] is the pull-to-refresh container around the list, if any.
 */
class ListPresenterHelper @JvmOverloads constructor(
    val refreshView: View?,
    val recyclerView: RecyclerView,
    val adapter: RecyclerAdapter,
    val stateView: ListStateView,
    val footerView: LoadMoreFooterView?,
    val emptyIconRes: Int = 0,
    val emptyText: String? = null,
    val reload: (() -> Unit)? = null
) {
    /**
     * The state row always exists; the footer row exists only when a footerView is given, and
     * listOfNotNull leaves it out otherwise.
     */
    private val stateRow = SingleViewAdapter(stateView)
    private val footerRow = footerView?.let { SingleViewAdapter(it) }

    init {
        // A layout manager set earlier is kept; the scroll check below only acts when it is a
        // LinearLayoutManager.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        // The order here fixes the row order: items first, then the state row, then the footer.
        // Because the items come first, their positions match the positions the scroll check
        // compares.
        recyclerView.adapter = ConcatAdapter(listOfNotNull(adapter, stateRow, footerRow))
    }

    /**
     * Shows the loader's pages and states, and lets scrolling load more.
     */
    fun setListLoader(loader: ListAdapterLoader<*>) {
        // A loader that already holds items starts without the loading state.
        if (loader.items.isEmpty()) {
            stateRow.show(true)
            stateView.showLoading()
        }
        loader.successListeners.add { _, _, hasMore, isEmpty ->
            if (isEmpty) {
                stateView.showEmpty(emptyIconRes, emptyText)
            } else {
                stateView.hide()
            }
            // The state row and the footer row are never both shown after a success: an empty
            // result shows only the state row, and anything else shows only the footer.
            stateRow.show(isEmpty)
            footerRow?.show(!isEmpty)
            if (hasMore) footerView?.showLoading() else footerView?.showNoMore()
        }
        loader.errorListeners.add { isLoadMore, _, retry ->
            if (isLoadMore) {
                retry?.let { footerView?.showError(it) }
            } else if (loader.items.isEmpty()) {
                // A reload given to the constructor takes precedence over the loader's retry.
                stateView.showError(reload ?: retry)
                stateRow.show(true)
                footerRow?.show(false)
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Only item rows are counted. With 20 items and LOAD_MORE_AHEAD 3, every scroll
                // event with last visible position 17 or above calls loadMore.
                if (manager.findLastVisibleItemPosition() >= adapter.itemCount - LOAD_MORE_AHEAD) {
                    loader.loadMore()
                }
            }
        })
    }

    private class SingleViewAdapter(private val view: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var shown = false

        fun show(visible: Boolean) {
            // Repeating the current state sends no notification, so the count RecyclerView holds
            // stays in step with getItemCount.
            if (visible == shown) return
            shown = visible
            if (visible) notifyItemInserted(0) else notifyItemRemoved(0)
        }

        override fun getItemCount() = if (shown) 1 else 0

        /**
         * The one view serves as the holder's itemView; it is first removed from any earlier
         * parent because a view may have only one parent.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            (view.parent as? ViewGroup)?.removeView(view)
            if (view.layoutParams == null) {
                view.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        /**
         * Nothing to bind: stateView and footerView change their own contents directly.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    companion object {
        private const val LOAD_MORE_AHEAD = 3
    }
}

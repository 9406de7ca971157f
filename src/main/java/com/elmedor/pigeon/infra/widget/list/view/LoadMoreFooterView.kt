package com.elmedor.pigeon.infra.widget.list.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.R

/**
 * The last row of a paged list: "loading" while more pages follow, "no more" at the end, or a
 * tap-to-retry text after a failed page.
 */
class LoadMoreFooterView(context: Context) : FrameLayout(context) {

    private val text = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    private var loader: ListAdapterLoader<*>? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!recyclerView.canScrollVertically(1)) loader?.loadMore()
        }
    }

    /** Loads [loader]'s next page when [recyclerView] reaches its end, and shows a failed page's retry. */
    fun setup(recyclerView: RecyclerView, loader: ListAdapterLoader<*>) {
        this.loader = loader
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        loader.errorListeners.add { isLoadMore, _, retry -> if (isLoadMore && retry != null) showError(retry) }
    }

    /** Shows the loader's state once the footer is the list's last row: loading while more pages follow, else "no more". */
    fun setBound(bound: Boolean) {
        if (!bound) return
        if (loader?.hasMore == true) showLoading() else showNoMore()
    }

    fun showLoading() = show(R.string.infra_list_loading_more, null)

    fun showNoMore() = show(R.string.infra_list_no_more, null)

    fun showError(retry: () -> Unit) = show(R.string.infra_list_load_more_failed, retry)

    private fun show(textRes: Int, retry: (() -> Unit)?) {
        text.setText(textRes)
        setOnClickListener(retry?.let { action -> OnClickListener { action() } })
        isClickable = retry != null
    }
}

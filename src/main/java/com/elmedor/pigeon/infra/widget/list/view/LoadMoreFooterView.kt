package com.elmedor.pigeon.infra.widget.list.view

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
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

    fun showLoading() = show(R.string.infra_list_loading_more, null)

    fun showNoMore() = show(R.string.infra_list_no_more, null)

    fun showError(retry: () -> Unit) = show(R.string.infra_list_load_more_failed, retry)

    private fun show(textRes: Int, retry: (() -> Unit)?) {
        text.setText(textRes)
        setOnClickListener(retry?.let { action -> OnClickListener { action() } })
        isClickable = retry != null
    }
}

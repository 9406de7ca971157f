/*
 * Builds a padded frame that stacks a centred label over a centred spinner, and setLoading
 * switches which of the two is seen.
 */
package com.elmedor.pigeon.module.order.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.elmedor.pigeon.module.order.OrderStringIds

/** The row under the pending orders that opens the paged list of all orders; a spinner while it loads. */
class EndedOrdersEntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val textView = TextView(context).apply {
        setText(OrderStringIds.tutor_other_orders)
        gravity = Gravity.CENTER
    }
    private val progressView = ProgressBar(context)

    init {
        // This is 16dp in pixels, truncated to an int. For example, a density of 1.5 gives 24.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The view starts idle, with the label shown and the spinner gone.
        setLoading(false)
    }

    fun setLoading(loading: Boolean) {
        progressView.visibility = if (loading) VISIBLE else GONE
        // INVISIBLE keeps the label's space, so the row keeps the same height while the spinner
        // shows.
        textView.visibility = if (loading) INVISIBLE else VISIBLE
    }
}

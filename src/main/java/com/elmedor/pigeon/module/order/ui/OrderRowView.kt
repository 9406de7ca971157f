/*
 * Lays out three text views in a vertical column, and subclasses fill them through show from their
 * own item types.
 */
package com.elmedor.pigeon.module.order.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.order.OrderStringIds

/** One row of the orders list: the order's name, the price and the order's state, one under another. */
open class OrderRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val nameView = TextView(context)
    private val priceView = TextView(context)
    private val statusView = TextView(context)

    /**
     * The add order fixes the top-to-bottom order: name, then price, then state.
     */
    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(nameView)
        addView(priceView)
        addView(statusView)
    }

    /**
     * realPrice goes unchanged into the positive-price format. statusRes must be a string resource
     * id, which ResourceUtils turns into text.
     */
    protected fun show(name: String, realPrice: String, statusRes: Int) {
        nameView.text = name
        priceView.text = ResourceUtils.getFormattedString(OrderStringIds.tutor_pay_positive_format, realPrice)
        statusView.text = ResourceUtils.getString(statusRes)
    }
}

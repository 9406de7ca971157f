/*
 * Rebuilds a vertical column of tappable text rows, one per item, from an order's items on each
 * setOrderDetailList call.
 */
package com.elmedor.pigeon.module.order.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.order.OrderStringIds
import com.elmedor.pigeon.module.order.base.model.item.OrderItem

/** The items of an order's detail, one row each (lesson name and price); a tap opens the item. */
class OrderDetailListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setOrderDetailList(items: List<OrderItem>?, onItemClick: (OrderItem) -> Unit) {
        // Clears the earlier rows so that a second call replaces them rather than appending. A
        // null or empty list leaves the view empty.
        removeAllViews()
        val padding = (16 * resources.displayMetrics.density).toInt()
        items.orEmpty().forEach { item ->
            addView(TextView(context).apply {
                // The first line is the lesson name, empty when lesson or its name is null. The
                // second line is paidFee put through the positive-price format.
                text = item.lesson?.name.orEmpty() + "\n" +
                    ResourceUtils.getFormattedString(OrderStringIds.tutor_pay_positive_format, item.paidFee.toString())
                setPadding(padding, padding, padding, padding)
                // Each row's listener captures its own item.
                setOnClickListener { onItemClick(item) }
            })
        }
    }
}

package com.elmedor.pigeon.module.order.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.order.OrderStringIds
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem
import com.elmedor.pigeon.module.payment.base.model.OrderStatus

/** One lesson order row of the orders list: the lesson's name, the price and the order's state. */
class LessonOrderListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val nameView = TextView(context)
    private val priceView = TextView(context)
    private val statusView = TextView(context)

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(nameView)
        addView(priceView)
        addView(statusView)
    }

    fun bind(item: LessonOrderListItem) {
        nameView.text = item.name.orEmpty()
        priceView.text = ResourceUtils.getFormattedString(OrderStringIds.tutor_pay_positive_format, item.realPrice)
        statusView.text = ResourceUtils.getString(
            when {
                item.refunded -> OrderStringIds.tutor_payment_status_refunded
                item.getStatus() == OrderStatus.PENDING -> OrderStringIds.tutor_pay_now
                item.getStatus() == OrderStatus.PAID || item.getStatus() == OrderStatus.DELIVERED -> OrderStringIds.tutor_payment_status_paid
                item.getStatus() == OrderStatus.CANCELLED -> OrderStringIds.tutor_payment_status_cancelled
                else -> OrderStringIds.tutor_payment_status_unknown
            }
        )
    }
}

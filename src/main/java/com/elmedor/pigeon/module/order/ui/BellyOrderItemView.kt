package com.elmedor.pigeon.module.order.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.module.order.OrderStringIds
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderStatus

/** One Belly order row of the orders list: its name, the price and the order's state. */
class BellyOrderItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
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

    fun bind(item: BellyOrderListItem) {
        nameView.text = item.name
        priceView.text = ResourceUtils.getFormattedString(OrderStringIds.tutor_pay_positive_format, item.realPrice)
        statusView.text = ResourceUtils.getString(
            when (item.getStatus()) {
                BellyOrderStatus.PENDING -> OrderStringIds.tutor_pay_now
                BellyOrderStatus.PAID -> OrderStringIds.tutor_payment_status_paid
                BellyOrderStatus.CANCELLED -> OrderStringIds.tutor_payment_status_cancelled
                BellyOrderStatus.REFUNDED -> OrderStringIds.tutor_payment_status_refunded
                BellyOrderStatus.UNKNOWN -> OrderStringIds.tutor_payment_status_unknown
            }
        )
    }
}

/*
 * Shows a Belly order list item in the shared OrderRowView row, turning its status into a status
 * string.
 */
package com.elmedor.pigeon.module.order.ui

import android.content.Context
import android.util.AttributeSet
import com.elmedor.pigeon.module.order.OrderStringIds
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderListItem
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderStatus

/** One Belly order row of the orders list: its name, the price and the order's state. */
class BellyOrderItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OrderRowView(context, attrs) {

    fun bind(item: BellyOrderListItem) {
        show(
            item.name, item.realPrice,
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

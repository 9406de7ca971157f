/*
 * Shows a lesson order list item in the shared OrderRowView row, deriving one status string from
 * its refund flag and its order status.
 */
package com.elmedor.pigeon.module.order.ui

import android.content.Context
import android.util.AttributeSet
import com.elmedor.pigeon.module.order.OrderStringIds
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem
import com.elmedor.pigeon.module.payment.base.model.OrderStatus

/** One lesson order row of the orders list: the lesson's name, the price and the order's state. */
class LessonOrderListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    OrderRowView(context, attrs) {

    fun bind(item: LessonOrderListItem) {
        show(
            item.name.orEmpty(), item.realPrice,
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

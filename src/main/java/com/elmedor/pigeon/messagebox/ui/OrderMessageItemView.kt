package com.elmedor.pigeon.messagebox.ui

import android.content.Context
import com.elmedor.pigeon.messagebox.MessageBoxPresenter
import com.elmedor.pigeon.messagebox.model.OrderMessageItem

/** An order message: the course, its dates, the fee and the order's state. */
class OrderMessageItemView(context: Context) : MessageItemView(context) {
    fun bind(item: OrderMessageItem, presenter: MessageBoxPresenter?) {
        bindCommon(item, presenter)
        contentTv.text = listOfNotNull(item.courseName, range(item.courseStartTime, item.courseEndTime), item.totalFee)
            .joinToString("\n")
        showStatus(statusTv, item.getOrderStatus().value)
    }
}

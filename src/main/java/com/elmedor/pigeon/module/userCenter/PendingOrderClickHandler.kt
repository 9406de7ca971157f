/*
 * Invoked with an order list item, reports a pending-order event carrying that item's order ID
 * through the presenter.
 */
package com.elmedor.pigeon.module.userCenter

import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem

class PendingOrderClickHandler(private val owner: UserCenterPresenter) : (IOrderListItem) -> Unit {

    override fun invoke(it: IOrderListItem) {
        owner.reportOrderEvent("/event/Me/PendingOder", owner.getOrderId(it))
    }
}

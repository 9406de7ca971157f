/*
 * Handles a tap on a lesson order card. It passes the bound item to the fragment's presenter, then
 * logs the shared card-click event with the order id and an order type.
 */
package com.elmedor.pigeon.module.order;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.order.base.model.listitem.LessonOrderListItem;

public final class LessonOrderClickListener implements View.OnClickListener {
    public final MyOrdersFragment ordersFragment;
    public final LessonOrderListItem item;

    public LessonOrderClickListener(MyOrdersFragment fragment, LessonOrderListItem item) {
        this.ordersFragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.ordersFragment.getPresenter().onOrderItemClicked(this.item);
        FrogTracker frogTracker = FrogTracker.create();
        frogTracker.extra("orderId", this.item.getOrderId());
        // BellyOrderClickListener logs 2 under the same path, so this value is what tells lesson
        // card clicks apart in the log.
        frogTracker.extra("orderType", 0);
        frogTracker.log("/click/Orders/OrderCardClick");
    }
}

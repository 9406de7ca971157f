/*
 * Handles a tap on a belly order card. It first hands the bound item to the fragment's presenter,
 * then logs one click event with the order id and an order type.
 */
package com.elmedor.pigeon.module.order;

import android.view.View;

import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.order.base.model.listitem.BellyOrderListItem;

public final class BellyOrderClickListener implements View.OnClickListener {
    public final MyOrdersFragment ordersFragment;
    public final BellyOrderListItem item;

    public BellyOrderClickListener(MyOrdersFragment fragment, BellyOrderListItem item) {
        this.ordersFragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.ordersFragment.getPresenter().onOrderItemClicked(this.item);
        FrogTracker frogTracker = FrogTracker.create();
        frogTracker.extra("orderId", this.item.getOrderId());
        // LessonOrderClickListener logs 0 under this same event path, so this value is what
        // separates belly card clicks from lesson card clicks in the log.
        frogTracker.extra("orderType", 2);
        frogTracker.log("/click/Orders/OrderCardClick");
    }
}

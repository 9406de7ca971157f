/*
 * Declares the user actions a my-orders presenter must handle: view ready, pull-to-refresh, a tap
 * on an order card, and a tap on the ended-orders entrance.
 */
package com.elmedor.pigeon.module.order;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem;

import org.jetbrains.annotations.NotNull;

public interface MyOrdersPresenter extends MvpPresenter<MyOrdersView> {
    void onEndedOrdersClicked();

    void onPageRefresh();

    void onOrderItemClicked(@NotNull IOrderListItem item);

    void onViewReady();
}

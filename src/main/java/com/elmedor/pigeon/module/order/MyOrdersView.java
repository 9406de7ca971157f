/*
 * Declares the list screen a my-orders presenter drives. The list holds Object items because order
 * rows and the trailing load-more item share one adapter.
 */
package com.elmedor.pigeon.module.order;

import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.mvp.list.ListPresenterView;
import com.elmedor.pigeon.module.order.base.model.listitem.IOrderListItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MyOrdersView extends ListPresenterView<Object, MyOrdersPresenter> {

    void setLoadingMore(boolean loadingMore);

    void showOrders(@NotNull List<? extends IOrderListItem> items);

    void showOrderDetail(long orderId);

    /**
     * Takes the order id and a flag for that order's status display.
     */
    void showOrderStatus(long orderId, boolean enabled);

    void showOrderLoading(long orderId);

    void showLoadError(@NotNull TutorApiException error);

    void showEmptyState();
}

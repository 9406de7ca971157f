/*
 * Presenter for an order detail page; implementers expose the id of the order being shown.
 */
package com.elmedor.pigeon.module.order;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

public interface OrderDetailPresenter extends MvpPresenter<OrderDetailView> {

    long getOrderId();
}

/*
 * Binds the generic presenter contract to BellyOrderDetailView and adds no methods.
 */
package com.elmedor.pigeon.module.order;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

public interface IBellyOrderDetailPresenter extends MvpPresenter<BellyOrderDetailView> {
}

package com.elmedor.pigeon.module.payment.quickpay;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

/**
 * Presenter type bound to QuickPayView, adding nothing beyond MvpPresenter.
 */
public interface QuickPayPresenter2 extends MvpPresenter<QuickPayView> {}

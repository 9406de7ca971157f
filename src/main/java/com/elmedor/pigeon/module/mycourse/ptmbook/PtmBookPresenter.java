/*
 * Booking presenter that itself receives the PtmBookListener actions and drives a PtmBookView.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

public interface PtmBookPresenter extends PtmBookListener, MvpPresenter<PtmBookView> {
}

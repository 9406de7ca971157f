package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

/**
 * Presenter type for the offline cache home screen, bound to OfflineCacheHomeView.
 */
public interface OfflineCacheHomePresenter extends MvpPresenter<OfflineCacheHomeView> {

}

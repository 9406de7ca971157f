package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter;

/**
 * Common presenter type for the offline cache lists, bound to OfflineCacheView.
 */
public interface OfflineCachePresenter extends MvpPresenter<OfflineCacheView> {

}

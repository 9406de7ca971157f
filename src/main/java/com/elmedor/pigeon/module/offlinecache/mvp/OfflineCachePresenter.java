package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter2;

/**
 * Common presenter type for the offline cache lists, bound to OfflineCacheView.
 */
public interface OfflineCachePresenter extends MvpPresenter2<OfflineCacheView> {

}

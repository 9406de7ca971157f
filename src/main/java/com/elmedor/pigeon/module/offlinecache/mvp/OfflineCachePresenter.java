/*
 * Presenter lifecycle contract: attachView binds a view and detachView releases it.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.infra.mvp.view.MvpView;

public interface OfflineCachePresenter {
    void attachView(MvpView view);

    void detachView(MvpView view);

}

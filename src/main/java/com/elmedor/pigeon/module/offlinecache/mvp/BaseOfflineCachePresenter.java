/*
 * Base presenter for offline cache lists. Attaching a view shows loading and starts a background
 * task. That task calls the subclass's loadCacheSummary and pushes the result to the view. Before
 * attach and after detach, the view field holds a null-object stub of getViewClass, so calls on it
 * land on the stub rather than on null.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.os.AsyncTask;

import com.elmedor.android.common.util.NullObjects;
import com.elmedor.pigeon.infra.mvp.view.MvpView;
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession;
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController;
import com.elmedor.pigeon.module.offlinecache.ui.OfflineCacheGrouper;

public abstract class BaseOfflineCachePresenter implements OfflineCachePresenter {
    public OfflineCacheView view;
    /**
     * 缓存列表数据来源
     */
    public CacheSession dataSource;

    public abstract Class<? extends OfflineCacheView> getViewClass();

    /**
     * 加载缓存列表
     */
    public abstract OfflineCacheGrouper.ItemListSummary loadCacheSummary();

    public BaseOfflineCachePresenter() {
        // getViewClass is a virtual call made from this constructor, so a subclass must answer it
        // without using its own fields, which are not yet set.
        view = NullObjects.create(getViewClass());
    }


    @Override
    public void attachView(MvpView mvpView) {
        this.view = (OfflineCacheView) mvpView;
        // Set before the task starts, because the background load reads it.
        this.dataSource = OfflineCacheController.controller;

        // 显示 loading
        view.showLoading();

        // 在异步加载
        new LoadCacheDataTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public void detachView(MvpView mvpView) {
        this.view = NullObjects.create(getViewClass());
        // A task still running after detach reads this null source and posts its result to the
        // stub view.
        this.dataSource = null;
    }
}

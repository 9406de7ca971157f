/*
 * Wraps a callback so that when a void result arrives, the wrapped callback, if one was given,
 * receives null. The presenter's current view then hides its loading indicator.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.infra.legacy.helper.ValueCallback2;

public class OfflineCacheCallbackAdapter implements ValueCallback2<Void>
{
    public final OfflineCachePresenter2 presenter;
    public final ValueCallback2 callBack;

    public OfflineCacheCallbackAdapter(OfflineCachePresenter2 presenter, ValueCallback2 callback)
    {
        this.presenter = presenter;
        this.callBack = callback;
    }

    @Override
    public void onResult(Void result)
    {
        if (this.callBack != null)
        {
            this.callBack.onResult(null);
        }
        this.presenter.view.hideLoading();
    }
}

/*
 * Wraps an optional action callback so that finishing the action forwards a null result, then
 * hides the presenter's loading indicator.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import com.elmedor.pigeon.infra.legacy.helper.ValueCallback2;

public class ActionCallbackWrapper implements ValueCallback2<Void> {
    public final BaseOfflineCachePresenter presenter;
    public final ValueCallback2 callBack;

    public ActionCallbackWrapper(BaseOfflineCachePresenter presenter, ValueCallback2 callBack) {

        this.presenter = presenter;
        this.callBack = callBack;
    }

    @Override
    public void onResult(Void ignore) {
        if (this.callBack != null) {
            this.callBack.onResult(null);
        }
        // Runs whether or not a callback was given, so loading is closed either way.
        this.presenter.view.hideLoading();
    }
}

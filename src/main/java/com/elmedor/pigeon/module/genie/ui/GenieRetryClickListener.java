/*
 * Click handler that runs a GenieFirstEnterView's retry callback, if one is set.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenieRetryClickListener implements View.OnClickListener {

    public final GenieFirstEnterView view;

    @Override
    public final void onClick(View view) {
        // Read at click time, so a callback assigned after this listener was attached is still
        // used.
        Function0<Unit> retryListener = this.view.retryListener;
        if (retryListener != null) {
            retryListener.invoke();
        }
    }

    public GenieRetryClickListener(GenieFirstEnterView genieFirstEnterView) {
        view = genieFirstEnterView;
    }
}

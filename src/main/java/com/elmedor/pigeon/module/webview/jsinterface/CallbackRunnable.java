/*
 * Runnable that first calls the bean's callback with the bridge's browser view, skipped when the
 * bean is null, then hands that same bean, possibly null, to the completion handler if one is set.
 */
package com.elmedor.pigeon.module.webview.jsinterface;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;

public final class CallbackRunnable implements Runnable {
    public final BaseBean callback;
    public final JsBridge payload;
    public final BridgeHandler<?> completion;

    @Override
    public final void run() {
        BaseBean it = this.callback;
        if (it != null) it.callback(payload.getBrowserView());
        // The instanceof test is also false for null, so a missing completion is skipped.
        BridgeHandler handler = completion instanceof BridgeHandler ? completion : null;
        if (handler != null) handler.onCallback(this.callback);
    }

    public CallbackRunnable(BaseBean callback, JsBridge payload, BridgeHandler<?> completion) {
        this.callback = callback;
        this.payload = payload;
        this.completion = completion;
    }
}

/*
 * Wraps the bean, bridge and completion in a CallbackRunnable and posts it to the given Handler's
 * thread.
 */
package com.elmedor.pigeon.module.webview.jsinterface;

import android.os.Handler;

import com.elmedor.android.common.webview.base.BaseBean;
import com.elmedor.android.common.webview.base.BridgeHandler;

public final class JsCallbackPoster {
    public static void postCallback(BaseBean callback, JsBridge payload, BridgeHandler completion, Handler handler) {
        handler.post(new CallbackRunnable(callback, payload, completion));
    }
}

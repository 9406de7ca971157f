package com.elmedor.android.common.webview.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the JavaScript bridges: the handlers keyed by bean class, the Gson that reads the
 * payloads, and the hand-over of each call to the main thread.
 */
public abstract class BaseWebViewInterface {

    private final WebViewHost host;
    private final Map<Class<? extends BaseBean>, BridgeHandler<?>> bridgeMap = new HashMap<>();
    private final Gson gson = new Gson();
    private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

    protected BaseWebViewInterface(WebViewHost host) {
        this.host = host;
    }

    public WebViewHost getHost() {
        return host;
    }

    public Gson getGson() {
        return gson;
    }

    public Map<Class<? extends BaseBean>, BridgeHandler<?>> getBridgeMap() {
        return bridgeMap;
    }

    public Handler getUiThreadHandler() {
        return uiThreadHandler;
    }

    /** Registers the handler of one bean class; null removes it. */
    public void set(Class<? extends BaseBean> beanClass, BridgeHandler<?> handler) {
        if (handler == null) {
            bridgeMap.remove(beanClass);
        } else {
            bridgeMap.put(beanClass, handler);
        }
    }

    /** On the main thread: binds the bean to this page, then gives it to the handler. */
    protected void dispatch(BaseBean bean, BridgeHandler<?> handler) {
        uiThreadHandler.post(() -> {
            if (bean != null) {
                bean.callback(host);
            }
            handler.onCallback(bean);
        });
    }
}

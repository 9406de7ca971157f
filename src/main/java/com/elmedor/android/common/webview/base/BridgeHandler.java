package com.elmedor.android.common.webview.base;

/**
 * Handles one kind of bridge call, keyed by its bean class. Runs on the main thread.
 */
public interface BridgeHandler<T extends BaseBean> {

    void handle(T bean);

    /** Called when a bridge call arrives; hands the bean to {@link #handle}. */
    @SuppressWarnings("unchecked")
    default void onCallback(BaseBean bean) {
        handle((T) bean);
    }
}

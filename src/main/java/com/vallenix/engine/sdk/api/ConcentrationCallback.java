package com.vallenix.engine.sdk.api;

public interface ConcentrationCallback {
    /**
     * 集中状态回调
     *
     * @param concentration 集中状态, 是否注意力集中, 是true
     */
    void onConcentrationStateChanged(boolean concentration);
}

package com.vallenix.engine.sdk.api;

/**
 * action 执行状态回调
 */
public interface ActionStatusCallback {

    /**
     * action执行结束，触发该回调
     *
     * @param actionType 事件类型
     * @param actionId 事件id
     * @param status 事件状态
     * @param msg 事件相关附加信息
     */
    public void onActionStatus(int actionType, int actionId, int status, byte[] msg);
}

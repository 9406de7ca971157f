/*
 * Lets a kind 0 DelayedActionRunnable reach the delegate after its delay.
 */
package com.vallenix.tutor.live.module.enterroomflow;

public interface EnterRoomFlowAddMsgDelegate extends IEnterRoomFlowDelegate {

    /**
     * 添加中 消息队列间隔的 action
     */
    void onAddMsgAfterDelay();
}

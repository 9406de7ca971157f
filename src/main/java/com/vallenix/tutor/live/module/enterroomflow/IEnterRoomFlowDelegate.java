/*
 * Callbacks raised by EnterRoomFlowView's back button and by EnterRoomFlowAnimationListener when
 * the message chain ends.
 */
package com.vallenix.tutor.live.module.enterroomflow;

public interface IEnterRoomFlowDelegate {

    /**
     * 用户在 入场视图 点击返回进入房间按钮
     */
    void onBackRoomClick();

    /**
     * 当入场视图不可见之后
     */
    void onEnterRoomFlowViewGone();
}

/*
 * Extends the nickname dialog events with a click on the modify-nickname entrance.
 */
package com.vallenix.tutor.live.module.nickname;

/**
 * 昵称修改弹框事件
 */
public interface NicknameEntryListener extends NicknameListener {
    void onClickModifyNicknameEntrance();
}

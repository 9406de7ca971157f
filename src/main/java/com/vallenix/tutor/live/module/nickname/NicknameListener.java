package com.vallenix.tutor.live.module.nickname;

import org.jetbrains.annotations.NotNull;

/**
 * 昵称修改弹框事件
 */
public interface NicknameListener {
    // 点击关闭按钮时回调
    void onCloseBtnClick();

    // 修改昵称
    void afterNickNameChanged(@NotNull String name);

    // 点击确定按钮时回调
    void onConfirmClick(@NotNull String name);
}

/*
 * View contract for the notification screen: dismiss its dialog, set the do-not-disturb switch, or
 * show a text message.
 */
package com.vallenix.tutor.live.module.notification;

import com.vallenix.tutor.live.common.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

/**
 * 系统消息 的View
 */
public interface NotificationView extends MvpView {

    void dismissDialog();

    void setDoNotDisturbChecked(boolean checked);

    void showMessage(@NotNull String message);


}

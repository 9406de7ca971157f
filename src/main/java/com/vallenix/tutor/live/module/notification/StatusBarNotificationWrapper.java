/*
 * Pairs a status bar notification with an action code, so a single Observable channel can carry
 * both posts and removals.
 */
package com.vallenix.tutor.live.module.notification;

import android.service.notification.StatusBarNotification;

import com.elmedor.pigeon.common.model.BaseData;

/**
 * 系统通知数据信息，包括通知本身和通知状态：增加(0)或删除(1)
 */
public class StatusBarNotificationWrapper extends BaseData {

    public StatusBarNotification sbn;
    /**
     * DoNotDisturbObserver acts only on code 0; removal events pass through unused there.
     */
    public int action;

    public StatusBarNotificationWrapper(StatusBarNotification sbn, int action) {
        this.sbn = sbn;
        this.action = action;
    }
}

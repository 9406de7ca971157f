/*
 * Android notification listener that forwards each posted or removed notification to the shared
 * NotificationListenerObservable. For as long as it is alive, it also publishes itself there so
 * observers can act on the service.
 */
package com.vallenix.tutor.live.module.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.lang.ref.WeakReference;

/**
 * 系统通知监听Service
 */
public class LiveNotificationListenerService extends NotificationListenerService {

    @Override
    public void onCreate() {
        super.onCreate();
        // A weak reference lets observers reach the service without keeping it in memory after the
        // system releases it.
        NotificationListenerObservable.getInstance().service = new WeakReference<>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (NotificationListenerObservable.getInstance().service != null) {
            // Clearing the reference makes later get() calls return null, so observers stop using
            // a destroyed service.
            NotificationListenerObservable.getInstance().service.clear();
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotificationListenerObservable.getInstance().notifyPosted(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        NotificationListenerObservable.getInstance().notifyRemoved(sbn);
    }
}

/*
 * A singleton Observable that relays notification events from the listener service to registered
 * observers, with action codes 0 and 1. It also holds a weak reference to the live service and
 * checks whether the system has granted this app notification-listener access.
 */
package com.vallenix.tutor.live.module.notification;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.vallenix.tutor.live.LiveAndroid;

import java.lang.ref.WeakReference;
import java.util.Observable;

/**
 * 系统通知监听Observable，由{@link LiveNotificationListenerService}进行监听
 */
public class NotificationListenerObservable extends Observable {

    public static NotificationListenerObservable instance;

    public WeakReference<LiveNotificationListenerService> service;

    /**
     * 获取Context对象
     */
    public static Context getContext() {
        return LiveAndroid.getApplication().getApplicationContext();
    }

    /**
     * 本应用的通知监听服务是否已在系统设置中开启
     */
    public static boolean isNotificationListenerEnabled() {
        // Uses the application context, so the check works without an Activity.
        Context context = getContext();
        String packageName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            // The setting is a colon-separated list of flattened component names. For example,
            // "pkg.a/pkg.a.Svc:pkg.b/.Listener" yields two entries, and the method returns true
            // when the app package is pkg.b.
            final String[] names = flat.split(":");
            for (final String name : names) {
                final ComponentName cn = ComponentName.unflattenFromString(name);
                // Entries that cannot be parsed come back as null and are skipped rather than
                // ending the loop.
                if (cn != null) {
                    if (TextUtils.equals(packageName, cn.getPackageName())) {
                        // Only the package is compared, so any listener component from this app
                        // counts as enabled.
                        return true;
                    }
                }
            }
        }
        // Also reached when the setting is null or empty.
        return false;
    }

    public static NotificationListenerObservable getInstance() {
        if (instance == null) {
            synchronized (NotificationListenerObservable.class) {
                if (instance == null) {
                    instance = new NotificationListenerObservable();
                }
            }
        }

        return instance;
    }

    /**
     * 产生系统通知的回调事件
     *
     * @param sbn
     */
    public void notifyPosted(StatusBarNotification sbn) {
        // Observable.notifyObservers does nothing unless the changed flag is set, so every event
        // must set it first. Observers then run synchronously on the calling thread.
        setChanged();
        notifyObservers(new StatusBarNotificationWrapper(sbn, 0));
    }

    /**
     * 删除系统通知的回调
     *
     * @param sbn
     */
    public void notifyRemoved(StatusBarNotification sbn) {
        // Uses the same setChanged step as for a post; without it, removals would be dropped
        // silently.
        setChanged();
        notifyObservers(new StatusBarNotificationWrapper(sbn, 1));
    }
}

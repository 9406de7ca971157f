/*
 * A process-wide Observer that cancels all system notifications whenever a new one is posted while
 * do-not-disturb is on. It receives wrappers from NotificationListenerObservable and reaches the
 * live listener service through that observable's weak reference. The on/off state is a per-user
 * boolean in the "lib.pref" store.
 */
package com.vallenix.tutor.live.module.notification;

import android.service.notification.NotificationListenerService;


import com.vallenix.tutor.live.LiveAndroid;
import com.elmedor.pigeon.infra.storage.pref.PrefStore;
import com.vallenix.tutor.live.frog.LiveFrogLogger;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * 免扰Observer
 */
public class DoNotDisturbObserver implements Observer {

    /**
     * The class's simple name is joined directly to "key.do.not.disturb", with no separator
     * between them.
     */
    public static final String doNotDisturbKey = DoNotDisturbObserver.class.getSimpleName() + "key.do.not.disturb";

    public static DoNotDisturbObserver instance;

    public static DoNotDisturbObserver getInstance() {
        if (instance == null) {
            synchronized (DoNotDisturbObserver.class) {
                if (instance == null) {
                    instance = new DoNotDisturbObserver();
                }
            }
        }
        return instance;
    }

    public LiveFrogLogger frogLogger;
    public int pendingState;

    public final String getDoNotDisturbKey() {
        // Makes the key per user: for user id 42 the result is doNotDisturbKey + ".42", so each
        // account keeps its own setting.
        return String.format(Locale.getDefault(), "%s.%d", doNotDisturbKey, LiveAndroid.getDelegate().getUserId());
    }

    /**
     * 系统通知消息是否免扰
     */
    public boolean isDoNotDisturbEnabled() {
        // Both conditions must hold. If the preference was never written it reads as false, so
        // do-not-disturb stays off.
        return NotificationListenerObservable.isNotificationListenerEnabled() &&
                new PrefStore("lib.pref").getBoolean(getDoNotDisturbKey(), false);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof StatusBarNotificationWrapper) {
            StatusBarNotificationWrapper wrapper = (StatusBarNotificationWrapper) data;
            // 0: 新产生的通知
            if (wrapper.action == 0) {
                // 免打扰
                if (isDoNotDisturbEnabled()) {
                    // get() returns null after the service has cleared its reference in onDestroy,
                    // so the cancel is skipped when no service is alive.
                    NotificationListenerService service = NotificationListenerObservable.getInstance().service.get();
                    if (service != null) {
                        service.cancelAllNotifications();
                    }
                }
            }
        }
    }
}

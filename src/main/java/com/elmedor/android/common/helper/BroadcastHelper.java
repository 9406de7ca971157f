/*
 * Broadcasts travel through LocalBroadcastManager, within this process. Static sends use the
 * application context, and each helper instance holds at most one receiver at a time.
 */
package com.elmedor.android.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elmedor.android.common.util.AppContext;

/**
 * In-app broadcasts ("login", "logout", "switch.home.tab" ...): static send, and a per-screen
 * registration that is undone with {@link #unregister()}.
 */
@SuppressWarnings("deprecation")
public class BroadcastHelper {

    private final Context context;
    /**
     * Null while nothing is registered.
     */
    private BroadcastReceiver receiver;

    public BroadcastHelper(Context context) {
        this.context = context;
    }

    public static void send(Intent intent) {
        LocalBroadcastManager.getInstance(AppContext.getApplicationContext()).sendBroadcast(intent);
    }

    public static void sendBroadcast(Intent intent) {
        send(intent);
    }

    public void register(OnReceiveListener listener, String... actions) {
        // Drops any earlier receiver first, so a second register call leaves only the newest
        // actions listened to.
        unregister();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onReceive(context, intent);
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            // Cleared so that a second unregister, or a later register, does nothing to a receiver
            // already removed.
            receiver = null;
        }
    }

    public abstract static class OnReceiveListener {
        public abstract void onReceive(Context context, Intent intent);
    }
}

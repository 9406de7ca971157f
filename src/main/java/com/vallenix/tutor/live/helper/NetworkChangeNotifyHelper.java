package com.vallenix.tutor.live.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the room screen when the device's network connection comes or goes. start() registers
 * the receiver once; the owner unregisters it through {@link #context} and clears
 * {@link #receiver} when it leaves the room.
 */
public final class NetworkChangeNotifyHelper {

    /** Told each time the connection state changes; this base one ignores the changes. */
    public static class NetworkListener {
        public void onNetworkChanged(boolean isConnected) {
        }
    }

    public final Context context;
    public final NetworkListener listener;
    public BroadcastReceiver receiver;
    private Boolean lastConnected;

    public NetworkChangeNotifyHelper(Context context, NetworkListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean connected = isConnected();
                // The sticky broadcast delivered on registration only records the state.
                if (lastConnected != null && lastConnected != connected) {
                    listener.onNetworkChanged(connected);
                }
                lastConnected = connected;
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @SuppressWarnings("deprecation")
    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

/*
 * Forwards each connectivity change to the room interface's handler as a message with what 24 and
 * the boxed connection flag as obj. The room then processes it on that handler's looper thread
 * rather than on the caller's thread.
 */
package com.vallenix.tutor.live.highschool.large;

import android.os.Handler;
import android.os.Message;

import com.vallenix.tutor.live.helper.NetworkChangeNotifyHelper;

public class NetworkStateListener extends NetworkChangeNotifyHelper.NetworkListener {
    public final HLargeLiveActivity activity;

    public NetworkStateListener(HLargeLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        Handler handler = this.activity.roomInterface.handler;
        // Message.obtain takes a message from Android's pool instead of allocating a new one each
        // time.
        Message message = Message.obtain();
        message.what = 24;
        message.obj = isConnected;
        handler.sendMessage(message);
    }
}

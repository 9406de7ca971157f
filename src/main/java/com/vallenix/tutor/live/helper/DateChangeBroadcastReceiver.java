package com.vallenix.tutor.live.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.tutor.live.frog.FrogLogger;

/**
 * Registered by a room screen for as long as it shows: records in the room's log when the
 * device's date, time or time zone is changed under the room (room times are server times, the
 * device clock is only a reference). The owner unregisters it through {@link #context} and sets
 * {@link #unregistered}.
 */
public final class DateChangeBroadcastReceiver extends BroadcastReceiver {

    public final Context context;
    public boolean unregistered = false;

    public DateChangeBroadcastReceiver(FragmentActivity activity) {
        this.context = activity;
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FrogLogger.get().logger
                .extra("action", intent.getAction())
                .extra("time", System.currentTimeMillis())
                .log("/live/deviceClockChanged");
    }
}

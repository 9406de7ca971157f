/*
 * Each broadcast it receives, whatever its intent, re-reads the active network so
 * NetworkHelper.networkType stays current.
 */
package com.elmedor.android.common.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Registered for connectivity changes; refreshes [NetworkHelper.networkType]. */
class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        NetworkHelper.updateNetworkType()
    }
}

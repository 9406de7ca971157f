/*
 * Lazy factory that creates a new PreloadNetworkReceiver each time it is invoked.
 */
package com.vallenix.tutor.live.module.keynote.download

import android.content.BroadcastReceiver

object NetworkReceiverProvider : () -> BroadcastReceiver {
    override fun invoke(): BroadcastReceiver {
        return PreloadNetworkReceiver()
    }
}

package com.elmedor.pigeon.infra.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.ComponentName
import com.elmedor.common.log.Logger2

/** Hears which app the user picked in a system chooser (the chooser's EXTRA_CHOSEN_COMPONENT) and logs it. */
class ShareResultBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        Logger2.tag("ShareResult").info("chosen ${chosen?.flattenToShortString()} data=${intent.data}")
    }
}

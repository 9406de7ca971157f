package com.vallenix.tutor.live.helper

import android.app.Activity
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.common.helper.DialogHelper

/**
 * Asks before the room goes on over the mobile network: going on calls the callback with the
 * dialog, cancelling only closes it.
 */
object MobileNetworkDialogHelper {

    @JvmStatic
    fun show(activity: Activity, callback: LiveAndroid.ConfirmCallback) {
        DialogHelper.newBuilder(activity)
            .setPositiveButton({ callback.onConfirm(it) }, activity.getString(R.string.live_switch_to_cellular_network))
            .setNegativeButton({ it.dismiss() }, activity.getString(R.string.live_cancel))
            .setMessage(activity.getString(R.string.live_cellular_network_warning))
            .show()
    }
}

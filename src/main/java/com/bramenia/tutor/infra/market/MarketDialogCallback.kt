package com.bramenia.tutor.infra.market

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.elmedor.pigeon.infra.storage.pref.PrefStore

/**
 * Listener of the rate-us MarketDialog. "Rate us" asks Play for the in-app review and, when Play
 * gives none, opens the app's store page; "Not now" closes it. Each choice is stored with its time
 * (the out-room flow reads these before prompting again) and reported to callback.
 */
class MarketDialogCallback(
    private val callback: ((RateUsDialogCallBackType) -> Unit)?,
    private val fragment: Fragment,
) : MarketDialogListener {

    override fun onShow() {
    }

    override fun onActionClick(dialog: Dialog) {
        dialog.dismiss()
        PrefStore.getInstance().putLong("last_click_rate_time", System.currentTimeMillis())
        val activity = fragment.activity ?: return
        ReviewFlowHelper.startReview(activity) { reviewed ->
            if (reviewed) {
                callback?.invoke(RateUsDialogCallBackType.IN_APP_RATE)
            } else {
                openStorePage()
                callback?.invoke(RateUsDialogCallBackType.PLAY_STORE_RATE)
            }
        }
    }

    override fun onDismiss(dialog: Dialog) {
        dialog.dismiss()
        val now = System.currentTimeMillis()
        PrefStore.getInstance().putLong("last_click_close_time", now)
        PrefStore.getInstance().putLong("last_click_feedback_or_close_time", now)
        callback?.invoke(RateUsDialogCallBackType.CLOSE)
    }

    override fun onCancel(dialog: Dialog) {
        onDismiss(dialog)
    }

    private fun openStorePage() {
        val context = fragment.activity ?: return
        val id = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }
}

package com.elmedor.pigeon.module.payment.quickpay

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** Tells whether a payment service's sheet (a dialog fragment) still shows over the pay activity. */
object QuickPayHelper {
    /**
     * True while a dialog fragment other than the one whose window is [ownView] is visible; null
     * when the activity is gone and nothing can be told.
     */
    @JvmStatic
    fun isVisible(activity: FragmentActivity, ownView: View?): Boolean? {
        if (activity.isFinishing || activity.isDestroyed) return null
        return activity.supportFragmentManager.fragments.any {
            it is DialogFragment && it.isVisible && it.dialog?.window?.decorView !== ownView
        }
    }
}

package com.elmedor.pigeon.module.app.wrapper

import android.content.Intent
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.pigeon.helper.NotificationHelper

/**
 * The app's per-user state behind the home tabs' red points (the notification summary): dropped
 * at logout, fetched again at login.
 */
object AppStateWrapper {

    @JvmStatic
    fun reset() {
        NotificationHelper.cachedSummary = null
        BroadcastHelper.sendBroadcast(Intent(NotificationHelper.NOTIFICATION_UPDATE_ACTION))
    }

    @JvmStatic
    fun refresh() {
        NotificationHelper.refresh(true)
    }
}

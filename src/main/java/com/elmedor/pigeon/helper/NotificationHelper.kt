package com.elmedor.pigeon.helper

import android.content.Intent
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.model.common.app.NotificationSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The user's notification summary (coupons, orders, badges) behind the me tab's red point: kept
 * in memory and in its preference file, fetched again on refresh, and announced with
 * NOTIFICATION_UPDATE_ACTION when it changes.
 */
object NotificationHelper {
    const val NOTIFICATION_UPDATE_ACTION = "NotificationChecker.NOTIFICATION_UPDATE_ACTION"
    private const val KEY_SUMMARY = "NotificationHelper.summary"
    private const val KEY_ENABLED = "NotificationHelper.enabled"

    private val store: PrefStore by lazy { PrefStore("NotificationHelper") }

    @JvmStatic
    fun getPrefStore(): PrefStore = store

    @JvmField
    var cachedSummary: NotificationSummary? = null

    /** The push client of the signed-in user; dropped at logout. */
    @JvmField
    var pushClient: Any? = null

    private var refreshJob: Job? = null

    @JvmStatic
    fun getSummary(): NotificationSummary {
        cachedSummary?.let { return it }
        val stored = JsonHelper.fromJson(store.getString(KEY_SUMMARY, ""), NotificationSummary::class.java)
        return (stored ?: NotificationSummary()).also { cachedSummary = it }
    }

    @JvmStatic
    fun saveSummary(summary: NotificationSummary) {
        cachedSummary = summary
        store.putString(KEY_SUMMARY, JsonHelper.toJson(summary))
        BroadcastHelper.sendBroadcast(Intent(NOTIFICATION_UPDATE_ACTION))
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        store.putBoolean(KEY_ENABLED, enabled)
    }

    /** Fetches the summary again, unless a fetch is running and force is false. */
    @JvmStatic
    fun refresh(force: Boolean) {
        if (!force && refreshJob?.isActive == true) {
            return
        }
        if (!store.getBoolean(KEY_ENABLED, true)) {
            return
        }
        refreshJob = GlobalScope.launch(Dispatchers.Main) {
            try {
                saveSummary(AppConfigHelper.repo.value.getNotificationSummary())
            } catch (e: TutorApiException) {
                Logger2.tag("NotificationHelper")
                Logger2.error(e, "refresh summary fail")
            }
        }
    }
}

/*
 * Decides whether a home-screen popup may be shown and records each show. canShowPopup checks a
 * single popup config against the in-process shown set and the persisted per-popup records.
 * isPopupAllowed applies gates that hold for every popup: a 10-minute gap since the last show, and
 * no visible course reminder. markPopupShown must be called after a popup is displayed; it updates
 * the shared companion state and rewrites the stored records. The companion's prefs, shownPopupIds
 * and lastPopupShownTime are shared by all instances, while popupRecords is loaded once per
 * instance.
 */
package com.elmedor.pigeon.helper

import android.app.Dialog
import android.view.View
import com.google.gson.reflect.TypeToken
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.R
import com.elmedor.pigeon.api.PigeonAppApi
import com.elmedor.pigeon.infra.activity.BaseActivity
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.operation.HomePopupConfig
import com.elmedor.pigeon.module.operation.PopupRecord
import kotlinx.coroutines.Job

class HomePopupHelper {

    var job: Job? = null
    var dialog: Dialog? = null

    private val recordKey by lazy { PrefStore.prefKey("home_popup_shown_record") }

    // Stored shown records; entries older than RECORD_EXPIRE_TIME are dropped and the store rewritten
    val popupRecords by lazy {
        // A missing key defaults to "[]", so a fresh install parses to an empty list; a null parse
        // result returns an empty list without writing to the store.
        val recordJson = prefs.getString(recordKey, "[]")
        val list = JsonHelper.fromJson<List<PopupRecord>>(
            recordJson,
            object : TypeToken<List<PopupRecord>>() {}.type
        ) ?: return@lazy mutableListOf<PopupRecord>()

        val current = System.currentTimeMillis()
        // Example: a record last shown 91 days ago is older than 7,776,000,000 ms and is dropped;
        // one shown 89 days ago is kept.
        val filtered = list.filter { (current - it.lastShownTime) < RECORD_EXPIRE_TIME }

        if (filtered.size < list.size) {
            val expired = list.filter { (current - it.lastShownTime) >= RECORD_EXPIRE_TIME }
            Logger2.tag(TAG)
            Logger2.debug("removed ids=${expired.joinToString { it.id.toString() }}")
            prefs.putString(recordKey, JsonHelper.toJson(filtered))
        }

        // This is a mutable copy so markPopupShown can append to it; expiry is applied only on
        // first access for each instance.
        filtered.toMutableList()
    }

    val pigeonApi by lazy { PigeonAppApi() }

    fun trackPopupEvent(event: String, popupId: Int) {
        val frogTracker = FrogTracker.create()
        frogTracker.extra("gradeId", Mediator.userService().gradeValue)
        frogTracker.extra("popupId", popupId)
        frogTracker.log(event)
    }

    /**
     * Checks run in this order: no rule, already shown in this process, blank jumpUrl or imgId,
     * then the stored limit and duration.
     */
    fun canShowPopup(popup: HomePopupConfig): Boolean {
        val rule = popup.rule ?: return false

        if (shownPopupIds.contains(popup.id)) {
            Logger2.tag(TAG)
            Logger2.info("hasShown popup id=${popup.id}")
            return false
        }

        if (popup.jumpUrl.isNullOrBlank() || popup.imgId.isNullOrBlank()) {
            Logger2.tag(TAG)
            Logger2.debug("didn't show popup id=${popup.id} as empty jumpUrl or imgId")
            return false
        }

        // With no record the popup has not been shown within the retention window, so the limit
        // and duration checks do not apply.
        val record = popupRecords.find { it.id == popup.id } ?: return true

        // Example: with limit 3, the third show sets shownTimes to 3 and every later check fails.
        if (record.shownTimes >= rule.limit) {
            Logger2.tag(TAG)
            Logger2.debug("popupId=${popup.id} shownTimes=${record.shownTimes} has reached limit=${rule.limit}")
            return false
        }

        val current = System.currentTimeMillis()
        // An equal gap still blocks the popup; with duration 86,400,000 it passes only once more
        // than one day has elapsed.
        if (current - record.lastShownTime <= rule.duration) {
            Logger2.tag(TAG)
            Logger2.debug("popupId=${popup.id} gap after lastShownTime is lesson than duration=${rule.duration}")
            return false
        }

        return true
    }

    /**
     * The whole list is serialized and rewritten on every call, not just the changed record.
     */
    fun markPopupShown(popupId: Int) {
        shownPopupIds.add(popupId)
        // This shared timestamp drives the 10-minute gate in isPopupAllowed for every instance.
        lastPopupShownTime = System.currentTimeMillis()
        val record = popupRecords.find { it.id == popupId }
        if (record == null) {
            popupRecords.add(
                PopupRecord(
                    id = popupId,
                    lastShownTime = lastPopupShownTime,
                    shownTimes = 1
                )
            )
        } else {
            record.shownTimes++
            record.lastShownTime = lastPopupShownTime
        }
        prefs.putString(recordKey, JsonHelper.toJson(popupRecords))
    }

    fun isPopupAllowed(activity: BaseActivity, debugMsg: String): Boolean {
        val current = System.currentTimeMillis()

        // lastPopupShownTime starts at 0, so the first check passes; after a show at time t, calls
        // before t + 600,000 ms fail.
        if (current - lastPopupShownTime < POPUP_SHOW_INTERVAL) {
            Logger2.tag(TAG)
            Logger2.info("didn't show popup as shown another in 10 min $debugMsg")
            return false
        }

        val courseReminderView =
            activity.findViewById<View>(R.id.courseReminderView)
        // A missing view gives null and does not block; isShown requires the view and its
        // ancestors to be visible.
        if (courseReminderView?.isShown == true) {
            Logger2.tag(TAG)
            Logger2.debug("didn't show popup as showing course reminder $debugMsg")
            return false
        }

        return true
    }

    companion object {
        const val TAG = "HomePopupHelper"

        // 90 days
        private const val RECORD_EXPIRE_TIME = 90L * 24 * 60 * 60 * 1000

        // 10 minutes
        private const val POPUP_SHOW_INTERVAL = 10 * 60 * 1000L

        val prefs: PrefStore by lazy { PrefStore("com.elmedor.pigeon.helper.home.popup") }

        fun markFreshUserDialogChecked() {
            PrefStore.getInstance().putBoolean("has_checked_bc_fresh_user_dialog", true)
        }

        /**
         * Held only in memory, so a popup shown once is skipped for the rest of the process even
         * if its rule would allow it.
         */
        private val shownPopupIds by lazy { mutableListOf<Int>() }

        @JvmField
        var lastPopupShownTime: Long = 0

        @JvmField
        var instance: HomePopupHelper = HomePopupHelper()
    }
}

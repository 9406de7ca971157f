/*
 * Handles an install referrer result. It first records in preferences that the referrer was
 * checked, then splits the referrer string into key-value pairs. It saves the utm_content value to
 * the auto-login state and logs the raw string, the click and install times and the five utm
 * values as one tracked event. Finally it calls FrogManager.flush().
 */
package com.elmedor.pigeon.referrer

import com.elmedor.pigeon.infra.frog.FrogManager
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.userStart.login.helper.AutoLoginState

object InstallReferrerManager {
    var installReferrerClient: InstallReferrerClient? = null

    object ParseKeys {
        const val UTM_SOURCE = "utm_source"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_TERM = "utm_term"
        const val UTM_CONTENT = "utm_content"
    }

    fun handleInstallReferrer(response: ReferrerDetails) {
        // The flag is stored first, so it stays set even if parsing or tracking throws later.
        markReferrerChecked()

        val referrerUrl = response.installReferrer
        val referrerClickTime = response.referrerClickTimestampSeconds
        val appInstallTime = response.installBeginTimestampSeconds

        val keyValues = parseReferrerParams(referrerUrl)

        AutoLoginState.saveUtmContent(keyValues[ParseKeys.UTM_CONTENT], fromReferrer = true)

        val tracker = FrogTracker.create()
        tracker.extra("referrer_params", referrerUrl)
        tracker.extra("referrer_click_time", referrerClickTime)
        // The install time arrives in seconds and is scaled to milliseconds, while the click time
        // is logged in seconds.
        tracker.extra("app_install_time", appInstallTime * 1000)
        tracker.extra(ParseKeys.UTM_SOURCE, keyValues[ParseKeys.UTM_SOURCE])
        tracker.extra(ParseKeys.UTM_MEDIUM, keyValues[ParseKeys.UTM_MEDIUM])
        tracker.extra(ParseKeys.UTM_TERM, keyValues[ParseKeys.UTM_TERM])
        tracker.extra(ParseKeys.UTM_CONTENT, keyValues[ParseKeys.UTM_CONTENT])
        tracker.extra(ParseKeys.UTM_CAMPAIGN, keyValues[ParseKeys.UTM_CAMPAIGN])
        tracker.log("/event/InstallReferrer")
        FrogManager.flush()
    }

    fun parseReferrerParams(referrerUrl: String?): Map<String, String> {
        if (referrerUrl == null) {
            return emptyMap()
        }
        // Pairs without '=' are dropped, values are not URL-decoded, and toMap keeps the last
        // value for a repeated key, so "a=1&b&c=x=y&a=2" gives {a=2, c=x=y}.
        return referrerUrl.split("&")
                .filter { it.contains("=") }
                .map {
                    // split only at the first '=' so values may contain '='
                    val index = it.indexOf("=")
                    // A pair such as "=v" yields an empty key.
                    it.substring(0, index) to it.substring(index + 1)
                }
                .toMap()
    }

    fun markReferrerChecked() {
        PrefStore.getInstance().putBoolean("INSTALL_REFERRER_CHECK_KEY", true)
    }
}

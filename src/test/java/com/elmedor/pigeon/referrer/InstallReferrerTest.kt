/*
 * Feeds a hand-built ReferrerDetails to InstallReferrerManager and checks what it keeps in
 * PrefStore for the next login.
 */
package com.elmedor.pigeon.referrer

import android.os.Bundle
import com.android.installreferrer.api.ReferrerDetails
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The install referrer that Play hands the first start: its campaign is kept for the next login. */
@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {

    @Test
    fun theReferrersCampaignIsKeptAndTheCheckMarkedDone() {
        val details = ReferrerDetails(Bundle().apply {
            // utm_content's value holds an '=' of its own and utm_medium has none; the stored
            // content is summer=camp, so the value is everything after the first '='.
            putString("install_referrer", "utm_source=google-play&utm_content=summer=camp&utm_medium")
            putLong("referrer_click_timestamp_seconds", 1700)
            putLong("install_begin_timestamp_seconds", 1710)
        })
        InstallReferrerManager.handleInstallReferrer(details)
        val store = PrefStore.getInstance()
        assertEquals("summer=camp", store.getString("auto_login_utm_content", ""))
        // The campaign is marked as coming from the referrer, and the referrer check is marked
        // done.
        assertTrue(store.getBoolean("auto_login_utm_from_referrer", false))
        assertTrue(store.getBoolean("INSTALL_REFERRER_CHECK_KEY", false))
    }
}

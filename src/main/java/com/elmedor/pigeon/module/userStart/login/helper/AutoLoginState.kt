package com.elmedor.pigeon.module.userStart.login.helper

import com.elmedor.pigeon.infra.storage.pref.PrefStore

/**
 * The campaign (utm_content) that brought the user, from the install referrer or a referrer link,
 * kept with where it came from.
 */
object AutoLoginState {
    private const val KEY_UTM_CONTENT = "auto_login_utm_content"
    private const val KEY_FROM_REFERRER = "auto_login_utm_from_referrer"

    @JvmStatic
    fun saveUtmContent(content: String?, fromReferrer: Boolean) {
        if (content.isNullOrBlank()) {
            return
        }
        val store = PrefStore.getInstance()
        store.putString(KEY_UTM_CONTENT, content)
        store.putBoolean(KEY_FROM_REFERRER, fromReferrer)
    }
}

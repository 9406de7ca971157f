package com.elmedor.pigeon.helper

import com.elmedor.pigeon.infra.storage.pref.PrefStore

/** Whether the user has opened the me tab. */
object MeTabHelper {
    private const val KEY_CLICKED = "MeTabHelper.clicked"

    @JvmStatic
    fun setClicked(clicked: Boolean) {
        PrefStore.getInstance().putBoolean(KEY_CLICKED, clicked)
    }
}

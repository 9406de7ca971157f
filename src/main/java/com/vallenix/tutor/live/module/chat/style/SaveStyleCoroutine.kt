package com.vallenix.tutor.live.module.chat.style

import com.vallenix.tutor.live.module.chat.data.ChatStyle
import com.elmedor.android.common.helper.JsonHelper

/**
 * Stores the style only if all its icons are cached. currentStyle is left unchanged.
 */
suspend fun saveStyle(style: ChatStyle) {
    if (ChatStyleHelper.prepareIcons(style)) {
        ChatStyleManager.prefs.edit().putString(style.version.toString(), JsonHelper.toJson(style)).apply()
    }
}

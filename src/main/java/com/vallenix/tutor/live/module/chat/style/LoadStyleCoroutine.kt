/*
 * Restores the style for a version from preferences into currentStyle, and fetches it from the
 * server when none is stored.
 */
package com.vallenix.tutor.live.module.chat.style

import com.vallenix.tutor.live.module.chat.data.ChatStyle
import com.google.gson.reflect.TypeToken
import com.elmedor.android.common.helper.JsonHelper

suspend fun loadStyle(version: Long) {
    var loaded: Boolean
    try {
        ChatStyleManager.currentStyle = JsonHelper.fromJson(ChatStyleManager.prefs.getString(version.toString(), null),
            object: TypeToken<ChatStyle>(){}.type)
        // A missing entry or a parse exception both count as not loaded.
        loaded = ChatStyleManager.currentStyle != null
    } catch (t: Exception) {
        loaded = false
    }

    if (!loaded) {
        ChatStyleManager.fetchStyle(version)
    }
}

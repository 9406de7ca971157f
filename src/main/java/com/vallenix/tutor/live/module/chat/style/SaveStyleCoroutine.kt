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

/** [saveStyle] as a coroutine block for a launch from Java (the second argument is the launch's continuation slot, unused). */
class SaveStyleCoroutine(private val style: ChatStyle, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveStyle(style)
}

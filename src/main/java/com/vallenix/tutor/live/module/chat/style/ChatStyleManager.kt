/*
 * Keeps the active chat style and stores styles as JSON in private SharedPreferences, keyed by
 * version. fetchStyle makes a style current and saves it only after its icons are prepared. A
 * TutorApiException leaves both currentStyle and prefs unchanged.
 */
package com.vallenix.tutor.live.module.chat.style

import android.content.Context
import android.content.SharedPreferences
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.module.chat.api.ChatApi
import com.vallenix.tutor.live.module.chat.data.ChatStyle
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.common.network.model.TutorApiException

object ChatStyleManager {
    var currentStyle : ChatStyle? = null

    val chatApi : ChatApi by lazy {
        ChatApi()
    }

    val defaultStyle : ChatStyle by lazy {
        ChatStyle()
    }

    val prefs : SharedPreferences by lazy {
        LiveAndroid.getApplication().getSharedPreferences(
            "com.vallenix.tutor.live.module.large.chat.CHAT_STYLE", Context.MODE_PRIVATE)
    }

    /**
     * The saved key is the version of the returned style, not the argument, so loadStyle finds it
     * only when the two are equal.
     */
    suspend fun fetchStyle(version: Long) {
        try {
            val style = chatApi.getChatStyle(version)
            if (ChatStyleHelper.prepareIcons(style)) {
                currentStyle = style
                prefs.edit().putString(style.version.toString(), JsonHelper.toJson(style)).apply()
            }
        } catch (e : TutorApiException) {
            //do nothing
        }
    }

}

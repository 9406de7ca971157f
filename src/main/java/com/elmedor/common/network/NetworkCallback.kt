package com.elmedor.common.network

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import java.text.ParseException

/**
 * What the network stack needs from the app: its base url, Gson, common query parameters, context,
 * and where failures and the server's time go. The app sets its implementation on
 * [NetworkHelper.callback] at start-up.
 */
interface NetworkCallback {
    fun reportHttpFailure(tag: String, uri: String?, type: String?, params: String?, errCode: Int, errInfo: String?)

    fun setToken(token: String?)

    fun getGson(): Gson

    fun isDebugEnabled(): Boolean

    fun reportError(throwable: Throwable?, url: String?, statusCode: Int)

    fun getBaseUrl(): String

    fun getContext(): Context

    @Throws(ParseException::class)
    fun syncServerTime(url: Uri?, value: String?)

    fun getCommonParams(): Map<String, String>
}

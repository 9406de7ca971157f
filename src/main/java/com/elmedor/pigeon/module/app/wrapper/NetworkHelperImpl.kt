/*
 * Bridges the shared networking layer to this app: failed requests become debug log events, 401
 * responses end a logged-in session, and server Date headers adjust a clock offset. The base URL
 * and the host check both use the main domain of the set chosen by NetworkSetup.initialize.
 * Request parameters combine NetworkSetup.commonParams with the device UDID.
 */
package com.elmedor.pigeon.module.app.wrapper

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.elmedor.android.common.util.AppContext
import com.google.gson.Gson
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.common.util.DeviceIdProvider
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.NetworkCallback
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.module.app.wrapper.delegate.LogoutAction
import com.elmedor.pigeon.module.app.wrapper.delegate.SessionHolder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone


class NetworkHelperImpl : NetworkCallback {
    override fun reportHttpFailure(
        tag: String,
        uri: String?,
        type: String?,
        params: String?,
        errCode: Int,
        errInfo: String?
    ) {
        // Nothing is reported for a missing or blank URI.
        if (uri.isNullOrBlank()) {
            return
        }

        // Only URIs that contain the current main domain are reported.
        if (uri.contains(DomainSetManager.selectedSet.mainDomain)) {
            DebugLogEvent.create().run {
                with(this.params) {
                    put("keyfrom", "$uri")
                    put("contentType", "$type")
                    // Only parameter names are kept, never values, and names listed in
                    // NetworkSetup.ignoredParamKeys are dropped; for example
                    // "version=1&id=5&UDID=x" gives "id".
                    put(
                        "details",
                        "${
                            params?.split('&')?.mapNotNull {
                                it.substringBefore("=").takeIf { type ->
                                    type !in NetworkSetup.ignoredParamKeys
                                }
                            }?.joinToString("&")
                        }"
                    )
                    put("resultCode", "$errCode")
                    put("errMsg", "$errInfo")
                }
                log("HttpRequest/$tag")
            }
        }
    }


    override fun setToken(token: String?) {
        // the session travels in the cookies (RetrofitFactory's cookie jar): no token is kept apart
    }

    override fun getGson(): Gson = JsonHelper.getGson()

    override fun isDebugEnabled(): Boolean = NetworkHelper.isDebugEnabled()

    override fun reportError(throwable: Throwable?, url: String?, statusCode: Int) {
        Logger2.tag("OdaNetworkHelper")
        Logger2.error(throwable, url ?: "")
        // the server no longer knows the session: the user is logged out here too
        if (statusCode == 401 && Mediator.userService().isLoggedIn()) {
            SessionHolder.callback.runAfterLogout { LogoutAction(false, "unauthorized").invoke() }
        }
    }
    /**
     * This reads the manager's set rather than selectedSet; NetworkSetup.initialize keeps both on
     * the same set.
     */
    override fun getBaseUrl(): String = String.format("https://%s", DomainSetManager.getInstance().domainSet.mainDomain)

    override fun getContext(): Context = AppContext.context

    @Throws(ParseException::class)
    override fun syncServerTime(
        url: Uri?,
        value: String?
    ) {
        // Runs only when the request host is non-blank and appears in the main domain and a header
        // value is present; otherwise the offset stays unchanged.
        url?.host?.takeIf { it.isNotBlank() }?.run {
            DomainSetManager.selectedSet.mainDomain.contains(this)
        }?.takeIf { it }?.takeUnless { TextUtils.isEmpty(value) }?.run {
            // The pattern is the HTTP date format in GMT, and the offset is server time minus
            // local time: a server at 12:00:10 against a local 12:00:00 stores 10000 ms, and an
            // unparsable value throws ParseException.
            TimeUtils.serverTimeOffset = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }.parse(value!!).time - System.currentTimeMillis()
        }
    }


    override fun getCommonParams(): Map<String, String> {
        val udid = DeviceIdProvider.getUdid()
        // A fresh copy is returned, so adding UDID never alters the shared lazy map.
        return HashMap(NetworkSetup.commonParams).apply {
            put("UDID", "$udid")
        }
    }

}

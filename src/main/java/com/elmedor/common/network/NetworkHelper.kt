package com.elmedor.common.network

/**
 * Holds the app's [NetworkCallback] for the network stack and takes the API classes' reports of
 * an unauthorized (401) response.
 */
object NetworkHelper {
    @JvmStatic
    lateinit var callback: NetworkCallback

    @JvmStatic
    fun getCommonParams(): Map<String, String> = callback.getCommonParams()

    /** A 401 means the session is gone: it is reported to the app with the request's url. */
    @JvmStatic
    fun handleUnauthorized(url: String) {
        callback.reportError(null, url, 401)
    }
}

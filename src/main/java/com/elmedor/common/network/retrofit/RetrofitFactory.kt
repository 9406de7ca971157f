/*
 * Every Retrofit made here shares one lazily built OkHttp client, whose interceptor and cookie jar
 * run on each call. createRetrofit copies that client with its own call timeout and adds Gson from
 * NetworkCallback. The interceptor adds missing common query parameters, routes the url through
 * DomainSetManager, passes the Date header to syncServerTime and reports responses that are not
 * successful. Cookies are kept in CookieStore2, the same store that CookieHelper reads.
 */
package com.elmedor.common.network.retrofit

import android.net.Uri
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.cookie.CookieStore2
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.HttpCookie
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit instances of the API classes: the app's base url (paths are absolute), Gson
 * from the app, and one OkHttp client that keeps the session cookies, adds the common query
 * parameters, takes the server's time and reports failed responses.
 */
object RetrofitFactory {
    /**
     * A call timeout covers the whole call, including connect, write, read and redirects.
     */
    const val DEFAULT_TIMEOUT_MILLIS = 15000L
    private const val IGNORE_COMMON_PARAMS = "Ignore-Common-Params"

    @JvmStatic
    val baseUrl: String
        get() = NetworkHelper.callback.getBaseUrl()

    @JvmStatic
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(StoreCookieJar)
            .addInterceptor(CommonInterceptor)
            .build()
    }

    /**
     * With no client given, newBuilder keeps okHttpClient's interceptor and cookie jar, so only
     * the timeout differs between the Retrofit instances.
     */
    @JvmStatic
    @JvmOverloads
    fun createRetrofit(
        baseUrl: String = this.baseUrl,
        client: OkHttpClient? = null,
        timeoutMillis: Long = DEFAULT_TIMEOUT_MILLIS,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            (client ?: okHttpClient).newBuilder()
                .callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(NetworkHelper.callback.getGson()))
        .build()

    @JvmStatic
    fun <T> create(service: Class<T>): T = createRetrofit().create(service)

    private object CommonInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val callback = NetworkHelper.callback
            val url = request.url.newBuilder()
            // Uploads to a storage url that the server signed say so in this header.
            if (request.header(IGNORE_COMMON_PARAMS) == null) {
                for ((key, value) in callback.getCommonParams()) {
                    // A parameter the request already carries is kept: a url with k=2 does not get
                    // the common value of k.
                    if (request.url.queryParameter(key) == null) {
                        url.addQueryParameter(key, value)
                    }
                }
            }
            // The stand-in backend, when one is set, serves every domain of the set.
            val routed = DomainSetManager.route(url.build().toString())
            // The marker header is removed so that it never reaches the server.
            val response = chain.proceed(request.newBuilder().removeHeader(IGNORE_COMMON_PARAMS).url(routed).build())
            // Server time is taken from every response, failed ones included, and is paired with
            // the request's url before routing.
            callback.syncServerTime(Uri.parse(request.url.toString()), response.header("Date"))
            // A failure is only reported here; the response still goes back to Retrofit unchanged.
            if (!response.isSuccessful) {
                callback.reportHttpFailure(
                    "RetrofitFactory", request.url.encodedPath, request.method,
                    request.url.encodedQuery, response.code, response.message
                )
            }
            return response
        }
    }

    private object StoreCookieJar : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            for (cookie in cookies) {
                val httpCookie = HttpCookie(cookie.name, cookie.value)
                httpCookie.domain = cookie.domain
                httpCookie.path = cookie.path
                httpCookie.secure = cookie.secure
                httpCookie.isHttpOnly = cookie.httpOnly
                // OkHttp gives an absolute expiry, while HttpCookie wants the seconds left: a
                // cookie expiring 90.5 s from now gets 90, an expired one gets 0, and a session
                // cookie gets -1.
                httpCookie.maxAge = if (cookie.persistent) {
                    maxOf(0L, (cookie.expiresAt - System.currentTimeMillis()) / 1000)
                } else {
                    -1L
                }
                CookieStore2.store.add(url.toUri(), httpCookie)
            }
        }

        /**
         * Only the name and value are stored back, parsed against the request url, so domain, path
         * and flags come from that url; cookies that fail to parse are dropped.
         */
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            CookieStore2.store.get(url.toUri()).mapNotNull { Cookie.parse(url, "${it.name}=${it.value}") }
    }
}

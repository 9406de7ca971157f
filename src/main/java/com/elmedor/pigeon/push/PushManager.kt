/*
 * Sends this device's messaging token to the server on an IO coroutine. The Retrofit API for it is
 * made on first use.
 */
package com.elmedor.pigeon.push

import com.elmedor.common.log.Logger2
import com.elmedor.common.network.retrofit.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/** The messaging token of this device, registered with the server for the signed-in user. */
object PushManager {
    /**
     * Lazy, so the Retrofit service is created on the first update, not when the object loads.
     */
    val pushTokenApi: Lazy<PushTokenApi> = lazy { RetrofitFactory.create(PushTokenApi::class.java) }

    @JvmStatic
    fun updateToken(token: String) {
        // GlobalScope ties the request to no screen's lifecycle, and updateToken returns at once.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Posted as a form, with the platform field fixed to "android".
                pushTokenApi.value.updateToken(token, "android")
            } catch (e: Exception) {
                // Failures are only logged, and the token is not sent again here.
                Logger2.tag("PushManager")
                Logger2.error(e, "update token fail: ")
            }
        }
    }

    interface PushTokenApi {
        @FormUrlEncoded
        @POST("/pigeon-notify/android/push-tokens")
        suspend fun updateToken(@Field("token") token: String, @Field("platform") platform: String)

        @DELETE("/pigeon-notify/android/push-tokens/{token}")
        suspend fun deleteToken(@Path("token") token: String)
    }
}

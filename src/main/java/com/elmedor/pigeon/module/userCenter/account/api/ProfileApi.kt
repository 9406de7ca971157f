/*
 * Wraps the user's profile, account-deletion and notification-settings HTTP endpoints in suspend
 * functions. A private Retrofit interface declares the endpoints, and each public method forwards
 * to one of them through a single service instance built lazily by RetrofitFactory. Most methods
 * handle failures the same way inline: an HTTP 401 first triggers
 * NetworkHelper.handleUnauthorized, then the exception is rethrown wrapped in TutorApiException.
 * Any other Throwable is wrapped the same way, but coroutine cancellation is rethrown untouched.
 * The nickname and generic profile updates hand this error handling to callApi instead.
 */
package com.elmedor.pigeon.module.userCenter.account.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.userCenter.account.model.NotifySettings
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.elmedor.pigeon.infra.api.helper.callApi

class ProfileApi {
    /**
     * Each suspend method that declares no return type completes on a successful response and
     * ignores the body, while the two GETs return the decoded body.
     */
    private interface ProfileService {
        @FormUrlEncoded
        @POST("/accounts/android/users/current/profile/avatar")
        suspend fun updateAvatar(@Field("avatar") avatar: String)

        @FormUrlEncoded
        @POST("/accounts/android/users/current/profile/email")
        suspend fun updateEmail(@Field("email") email: String)

        @FormUrlEncoded
        @POST("/accounts/android/users/current/profile/nickname")
        suspend fun updateNickname(@Field("nickname") nickname: String)

        /** Another piece of the profile, under its own name as the ones above: its path and its field. */
        @FormUrlEncoded
        @POST("/accounts/android/users/current/profile/{name}")
        suspend fun updateProfile(@Path("name") name: String, @FieldMap fields: Map<String, String>)

        @POST("accounts/android/cancel-account")
        suspend fun deleteAccount()


        @GET("/accounts/android/cancel-account-info")
        suspend fun deleteAccountInfo(): DeleteAccountInfo

        @POST("/accounts/android/undo-cancel-account")
        suspend fun cancelDeleteAccount(@Query("recordId") recordId: Int)

        @GET("/pigeon-notify/android/user-notify-config/users/current")
        suspend fun getNotifySettings (): NotifySettings

        @POST("/pigeon-notify/android/user-notify-config/users/current")
        suspend fun updateNotifySettings (@Body notifySettings: NotifySettings)
    }

    /**
     * Kotlin's default lazy is synchronized, so the Retrofit proxy is created once, on the first
     * access of service, even if several coroutines call in at the same time.
     */
    private val serviceLazy = lazy {
        RetrofitFactory.create(ProfileService::class.java)
    }

    private val service by serviceLazy

    /**
     * The other inline-handled methods below repeat this try/catch; a change to error mapping must
     * be made in each of them.
     */
    suspend fun updateAvatar(avatar: String) {
        try {
            service.updateAvatar(avatar)
        } catch (e: HttpException) {
            // The unauthorized hook runs only for status 401, and the caller still receives the
            // wrapped exception afterwards, so it sees a failure either way.
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    suspend fun updateEmail(email: String) {
        try {
            service.updateEmail(email)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    /**
     * Error handling here comes from callApi, not from the catch blocks used by the sibling
     * methods.
     */
    suspend fun updateNickname(nickname: String) = callApi { service.updateNickname(nickname) }

    /**
     * The name is used both as the path segment and as the only form key. For example, name
     * "email" with value "a@b" posts to …/profile/email with the form body email=a%40b.
     */
    suspend fun updateProfile(name: String, value: String) = callApi { service.updateProfile(name, mapOf(name to value)) }

    suspend fun deleteAccount() {
        try {
            service.deleteAccount()
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }
    /**
     * Returns the settings decoded from the response; failures are mapped as in updateAvatar.
     */
    suspend fun getNotifySettings (): NotifySettings {
        return try {
            service.getNotifySettings()
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    /**
     * Sends the whole settings object as the request body, using the Retrofit instance's
     * converter.
     */
    suspend fun updateNotifySettings (notifySettings: NotifySettings) {
        try {
            service.updateNotifySettings(notifySettings)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    /**
     * Fetches deletion-state details from the server as DeleteAccountInfo, with failures mapped
     * the same way as the other methods.
     */
    suspend fun getDeleteAccountInfo(): DeleteAccountInfo {
        return try {
            service.deleteAccountInfo()
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    /**
     * Sends recordId as a query parameter on an otherwise empty POST.
     */
    suspend fun undoDeleteAccount(recordId: Int) {
        return try {
            service.cancelDeleteAccount(recordId)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }
}

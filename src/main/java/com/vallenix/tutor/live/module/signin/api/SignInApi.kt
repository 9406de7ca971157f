/*
 * Fetches and submits episode sign-ins through Retrofit, and wraps every failure except coroutine
 * cancellation in TutorApiException. SignInService declares the two gateway endpoints. serviceLazy
 * builds the service from RetrofitFactory on first use. fetchSignIn reads the sign-in state for an
 * episode and team, and submitSignIn posts a sign-in; both share the same error path. On an HTTP
 * 401, NetworkHelper.handleUnauthorized runs first and the wrapped exception is still thrown, so
 * callers always see the failure.
 */
package com.vallenix.tutor.live.module.signin.api


import com.vallenix.tutor.live.module.signin.data.SignInResultInfo
import com.vallenix.tutor.live.module.signin.data.UserSignInInfo
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class SignInApi {

    interface SignInService {
        @POST("/pigeon-live-inroom-gateway/android/signin/episodes/{episodeId}")
        suspend fun signIn(
            @Path("episodeId") episodeId: Int,
            @Query("teamId") teamId: Int,
            @Query("lessonId") lessonId: Int,
            @Query("signInType") signInType: Int
        ): SignInResultInfo

        @GET("/pigeon-live-inroom-gateway/android/signin/episodes/{episodeId}/v2")
        suspend fun getSignIn(
            @Path("episodeId") episodeId: Int,
            @Query("teamId") teamId: Int,
            @Query("signInType") signInType: Int
        ): UserSignInInfo
    }

    @JvmField
    val serviceLazy: Lazy<SignInService> = lazy { RetrofitFactory.createRetrofit().create(SignInService::class.java) }

    suspend fun fetchSignIn(
        episodeId: Int,
        teamId: Int,
        signInType: Int
    ): UserSignInInfo {
        return try {
            val service = serviceLazy.value
            service.getSignIn(episodeId, teamId, signInType)
        } catch (exception: HttpException) {
            if (exception.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(exception)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    suspend fun submitSignIn(
        episodeId: Int,
        teamId: Int,
        lessonId: Int,
        signInType: Int
    ): SignInResultInfo {
        return try {
            val service = serviceLazy.value
            service.signIn(episodeId, teamId, lessonId, signInType)
        } catch (exception: HttpException) {
            if (exception.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(exception)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }
}

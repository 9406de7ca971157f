/*
 * Wraps a lazily built Retrofit service for two backend calls, the login status check and the home
 * popup fetch, and turns every failure into TutorApiException. An HTTP 401 first triggers
 * NetworkHelper.handleUnauthorized and is then wrapped like any other HTTP error. Coroutine
 * cancellation passes through unchanged.
 */
package com.elmedor.pigeon.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.operation.HomePopupInfo
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class PigeonAppApi {
    /**
     * Built on first use, so creating a PigeonAppApi does no network setup.
     */
    private val service: PigeonAppService by lazy {
        RetrofitFactory.create(PigeonAppService::class.java)
    }

    suspend fun checkLogin() {
        try {
            service.checkLoginStatus()
        } catch (e: HttpException) {
            // an unauthorized response is reported before the error is rethrown
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // Rethrown as is so that coroutine cancellation keeps propagating. This catch must
            // stay ahead of the Throwable catch, which would otherwise wrap it.
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    /**
     * Returns the parsed popup info for the grade, with the same 401 and wrapping rules as
     * checkLogin.
     */
    suspend fun fetchHomePopups2(gradeId: Int): HomePopupInfo {
        try {
            return service.fetchHomePopups(gradeId)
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

    interface PigeonAppService {

        // check login, don't read the response result （only check 401)
        @POST("/accounts/android/check-logout")
        suspend fun checkLoginStatus()

        // fetch popup info for home page
        @GET("/pigeon-lesson-gateway/android/homepage/recommend-popups")
        suspend fun fetchHomePopups(@Query("gradeId") gradeId: Int): HomePopupInfo
    }
}

/*
 * Fetches the fresh user's schedule through a Retrofit service and turns every failure except
 * coroutine cancellation into a TutorApiException. A 401 response is first handed to
 * NetworkHelper's unauthorized handling, and then wrapped and thrown like any other HTTP error.
 */
package com.elmedor.pigeon.module.userStart.fresh.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.userStart.fresh.data.BCFreshUserSchedule
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET

/**
 * The fresh user's first-class schedule, shown by the home screen's fresh-user dialog.
 */
class FreshUserApi {
    /**
     * Built on first use, so the Retrofit proxy is only created once a fetch actually happens.
     */
    private val service: FreshUserService by lazy {
        RetrofitFactory.create(FreshUserService::class.java)
    }

    suspend fun fetchSchedule(): BCFreshUserSchedule {
        try {
            return service.fetchSchedule()
        } catch (e: HttpException) {
            // The unauthorized handling runs before the throw, so the caller still gets the
            // failure after it.
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // Cancellation is rethrown unwrapped so the coroutine still cancels; this catch must
            // stay before the Throwable one, which would otherwise wrap it.
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    interface FreshUserService {
        @GET("/pigeon-lesson-gateway/android/fresh-user/schedule")
        suspend fun fetchSchedule(): BCFreshUserSchedule
    }
}

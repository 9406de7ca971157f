/*
 * Fetches the current week's badge progress over HTTP for one badge type, sent as the type's value
 * in the `type` query parameter, through a Retrofit service built lazily on first use. Every
 * failure reaches the caller as a TutorApiException, and a 401 first calls the unauthorized
 * handler, except cancellation, which passes through as is.
 */
package com.vallenix.tutor.live.module.badge.weekly.api

import com.vallenix.tutor.live.common.data.badge.WeeklyBadgeProcess
import com.elmedor.pigeon.module.userCenter.model.BadgeType as WeeklyBadgeType
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query

class WeeklyBadgeApi {
    suspend fun fetchCurrentBadges(
        type: WeeklyBadgeType
    ): WeeklyBadgeProcess {
        return try {
            service.value.getCurrentWeekBadges(type.value)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    @JvmField
    val service: Lazy<WeeklyBadgeService> = lazy {
        RetrofitFactory.createRetrofit()
            .create(WeeklyBadgeService::class.java)
    }

    interface WeeklyBadgeService {
        @GET("/pigeon-live-inroom-gateway/android/badges/cur-week")
        suspend fun getCurrentWeekBadges(
            @Query("type") type: String
        ): WeeklyBadgeProcess
    }

}

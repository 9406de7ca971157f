/*
 * Posts an episode id to the explorer badge endpoint through a lazily built Retrofit service and
 * returns the parsed badge state. Any failure other than coroutine cancellation is rethrown as
 * TutorApiException, so callers need to catch only that type; a 401 response first calls
 * NetworkHelper.handleUnauthorized.
 */
package com.vallenix.tutor.live.module.badge.explorer

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import retrofit2.HttpException
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.CancellationException

class ExplorerBadgeApi {
    val service by lazy { RetrofitFactory.createRetrofit().create(ExplorerBadgeService::class.java) }

    suspend fun fetchExplorerBadge(episodeId: Int): ExplorerBadgeData {
        return try {
            service.acquireExplorerBadge(episodeId)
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

    interface ExplorerBadgeService {
        // 探索勋章
        @POST("/pigeon-live-inroom-gateway/android/badges/explorer")
        suspend fun acquireExplorerBadge(@Query("episodeId") episodeId: Int): ExplorerBadgeData
    }

}

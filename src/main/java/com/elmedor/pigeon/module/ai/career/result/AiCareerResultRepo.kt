/*
 * Claims the share reward for a career-lens task by POSTing its taskId as a query parameter and
 * reading the coin count from the ShareResult body. The error mapping matches the homepage fetch,
 * and cancellation is passed through.
 */
package com.elmedor.pigeon.module.ai.career.result

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.POST
import retrofit2.http.Query

class AiCareerResultRepo {

    /**
     * Returns the coin count from the share-reward POST for taskId. Failures become
     * TutorApiException, and a 401 also calls NetworkHelper.handleUnauthorized.
     */
    suspend fun fetchShareRewardCoins(taskId: Int): Int {
        return try {
            // Only coinCount is taken from the ShareResult body.
            resultService.shareReward(taskId).coinCount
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

    /**
     * Built by RetrofitFactory on first access.
     */
    private val resultService: AiCareerResultService by lazy {
        RetrofitFactory.create(AiCareerResultService::class.java)
    }

    interface AiCareerResultService {
        @POST("/pigeon-imagen/android/career-lens/share-reward")
        suspend fun shareReward(@Query("taskId") taskId: Int): ShareResult
    }
}

/*
 * Fetches the career-lens homepage details as an AiCareerDetails through a Retrofit service built
 * on first use, and turns every non-cancellation failure into a TutorApiException for callers.
 */
package com.elmedor.pigeon.module.ai.career.repo

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.ai.career.models.AiCareerDetails
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET

class AiCareerRepo {

    /**
     * Every failure surfaces as TutorApiException; an HTTP 401 also calls
     * NetworkHelper.handleUnauthorized before the throw.
     */
    suspend fun fetchCareerDetails(): AiCareerDetails {
        return try {
            aiCareerService.getAiCareerDetail()
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // Cancellation is rethrown unwrapped so coroutine cancellation keeps propagating. It
            // must be caught before the Throwable branch, which would otherwise wrap it.
            throw e
        } catch (t: Throwable) {
            throw TutorApiException(t)
        }
    }

    /**
     * Lazy, so RetrofitFactory builds the service on the first fetch and not when the repo is
     * constructed.
     */
    private val aiCareerService: AiCareerService by lazy {
        RetrofitFactory.create(AiCareerService::class.java)
    }

    interface AiCareerService {
        @GET("/pigeon-imagen/android/career-lens/homepage")
        suspend fun getAiCareerDetail(): AiCareerDetails
    }
}

/*
 * Asks the server to start an image-generation task for an uploaded image and gender, and returns
 * the task id and remaining minutes. A lazily built Retrofit service sends the POST. Any other
 * failure is wrapped as TutorApiException, and an HTTP 401 first triggers the unauthorized
 * handler.
 */
package com.elmedor.pigeon.module.ai.career.upload.repo

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import retrofit2.HttpException
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.CancellationException

// repo: 直接生图用的接口
class AiCareerUploadRepo {
    @Throws(TutorApiException::class)
    suspend fun requestTask(orgImageId: String, gender: String): Pair<Int, Int> {

        return try {
            val taskDetail = serviceLazy.value.createTask(orgImageId, gender)
            // The pair's first value is taskId and its second is remainMins.
            taskDetail.taskId to taskDetail.remainMins

        } catch (e: HttpException) {
            // 401: 未授权
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)

        } catch (e: CancellationException) {
            // This is rethrown unwrapped so coroutine cancellation keeps propagating instead of
            // becoming an API error.
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }

    private val serviceLazy: Lazy<AiCareerUploadService> = lazy {
        RetrofitFactory.create(AiCareerUploadService::class.java)
    }

    private interface AiCareerUploadService {
        @POST("/pigeon-imagen/android/career-lens/gen")
        suspend fun createTask(
            @Query("orgImageId") orgImageId: String,
            @Query("gender") gender: String
        ): TaskDetail
    }
}

/*
 * Fetches one teacher's info through a Retrofit service that is built on first use. Every failure
 * except cancellation is rethrown as TutorApiException, and a 401 response first goes to the
 * shared unauthorized handling.
 */
package com.elmedor.pigeon.module.teacher.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.teacher.model.TeacherInfo
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path

class TeacherOverviewApi {
    interface TeacherOverviewService {
        @GET("/pigeon-lesson-gateway/android/teachers/{id}")
        suspend fun fetchTeacherInfo(@Path("id") id: Int): TeacherInfo
    }

    /**
     * Lazy, so Retrofit creates the service only when the first fetch runs.
     */
    val service: Lazy<TeacherOverviewService> = lazy {
        RetrofitFactory.create(TeacherOverviewService::class.java)
    }

    suspend fun fetchTeacherInfo2(id: Int): TeacherInfo {
        // Catch order matters here: coroutine cancellation is a
        // java.util.concurrent.CancellationException and must be rethrown unchanged before the
        // Throwable catch would wrap it.
        return try {
            service.value.fetchTeacherInfo(id)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            // The exception is still wrapped and thrown after the 401 handling, so callers always
            // see the failure.
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // 取消不处理
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }
    }
}

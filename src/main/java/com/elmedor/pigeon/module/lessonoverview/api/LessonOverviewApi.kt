/*
 * Provides two suspend loaders over one lazily built Retrofit service. The first fetches a
 * lesson's detail by id, narrowed by team, grade, source and pricing variant. The second fetches
 * pending group-buy information and takes no arguments. Each loader calls the service directly and
 * returns its parsed model.
 */
package com.elmedor.pigeon.module.lessonoverview.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.lessonoverview.overview.model.EnrolledUsersInfo
import com.elmedor.pigeon.module.lessonoverview.overview.model.LessonDetail
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.concurrent.CancellationException

/**
 * Both loaders share one error policy. A 401 calls NetworkHelper.handleUnauthorized before rethrowing,
 * and every failure except cancellation becomes a TutorApiException.
 */
class LessonOverviewApi {
    interface LessonService {
        @GET("pigeon-lesson-gateway/android/lessons/{lessonId}")
        suspend fun getLesson(
            @Path("lessonId") lessonId: Int,
            @Query("teamId") teamId: Int,
            @Query("gradeId") gradeId: Int,
            @Query("keyfrom") courseSrc: String,
            @Query("liveSaleId") pricingVariantId: Long
        ): LessonDetail

        @GET("pigeon-lesson-gateway/android/group-buy/info/pending")
        suspend fun getEnrolledUsersInfo(
        ): EnrolledUsersInfo
    }

    /**
     * Shared by both loaders, so the service is created on whichever loader runs first and then
     * reused.
     */
    private val serviceLazy = lazy(LessonServiceFactory)

    suspend fun loadLessonDetail(
        lessonId: Int,
        teamId: Int,
        gradeId: Int,
        courseSrc: String,
        pricingVariantId: Long
    ): LessonDetail {
        return try {
            serviceLazy.value.getLesson(
                lessonId,
                teamId,
                gradeId,
                courseSrc,
                pricingVariantId
            )
        } catch (error: HttpException) {
            // After the handler runs, a 401 still ends in a thrown TutorApiException, so callers
            // see the failure either way.
            if (error.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(error)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            throw TutorApiException(error)
        }
    }

    suspend fun loadEnrolledUsersInfo(): EnrolledUsersInfo {
        return try {
            serviceLazy.value.getEnrolledUsersInfo()
        } catch (error: HttpException) {
            if (error.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(error)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            throw TutorApiException(error)
        }
    }

    /**
     * Implements () -> LessonService so that the object can be passed straight to lazy.
     */
    private object LessonServiceFactory : () -> LessonService {
        override fun invoke(): LessonService {
            return RetrofitFactory.create(LessonService::class.java)
        }
    }
}

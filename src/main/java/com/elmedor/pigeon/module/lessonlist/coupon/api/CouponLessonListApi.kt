/*
 * Loads one page of coupon lessons from the lesson gateway as a suspend call and returns the
 * server's ListEnvelope as it arrives. The Retrofit service is built on first use through a lazy
 * holder. Every failure except coroutine cancellation is rethrown as a TutorApiException, and a
 * 401 is first passed to NetworkHelper.handleUnauthorized.
 */
package com.elmedor.pigeon.module.lessonlist.coupon.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.module.lesson.base.model.LessonListItem
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.concurrent.CancellationException

class CouponLessonListApi {
    /**
     * The lazy holder invokes CouponLessonServiceFactory on the first loadCouponLessons call of
     * this instance and reuses the service afterwards.
     */
    private val serviceLazy = lazy(CouponLessonServiceFactory)

    suspend fun loadCouponLessons(
        courseActivityId: Int,
        gradeId: Int,
        cursorId: String?,
        pageSize: Int
    ): ListEnvelope<LessonListItem> {
        return try {
            // The empty map adds no query parameters, and a null cursorId leaves startCursor out
            // of the request.
            serviceLazy.value.fetchCouponLessonList(courseActivityId, gradeId, mapOf(), cursorId, pageSize)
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

    interface CouponLessonListService {
        @GET("/pigeon-lesson-gateway/android/lessons/by-coupon")
        suspend fun fetchCouponLessonList(
            @Query("couponId") courseActivityId: Int,
            @Query("gradeId") gradeId: Int,
            @QueryMap query: Map<String, String>,
            @Query("startCursor") cursorId: String?,
            @Query("limit") pageSize: Int
        ): ListEnvelope<LessonListItem>
    }

    private object CouponLessonServiceFactory : () -> CouponLessonListService {
        override fun invoke(): CouponLessonListService =
            RetrofitFactory.create(CouponLessonListService::class.java)
    }
}

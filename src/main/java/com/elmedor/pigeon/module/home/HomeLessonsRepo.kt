/*
 * Loads the home page's data: each load method calls one Retrofit endpoint of Service and passes
 * the call through runApi, which rethrows failures as TutorApiException but lets coroutine
 * cancellation through. The Service proxy is created on the first read of service. isEnabled and
 * currentGrade read login state and grade from the user service.
 */
package com.elmedor.pigeon.module.home

import com.elmedor.android.mediator.Mediator
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.module.home.model.BannerItem
import com.elmedor.pigeon.module.home.model.HomeFloatConfig
import com.elmedor.pigeon.module.home.model.HomePageShowStatus
import com.elmedor.pigeon.module.home.model.InviteBuyConfig
import com.elmedor.pigeon.module.home.model.LiveZoneInfo
import com.elmedor.pigeon.module.home.model.MessageSummary
import com.elmedor.pigeon.module.home.model.LessonListResponse
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.CancellationException

class HomeLessonsRepo {

    interface Service {
        @GET("/pigeon-lesson-gateway/android/homepage")
        suspend fun getHomeLessonList(
            @Query("grade") grade: Int,
            @Query("startCursor") startCursor: String?,
            @Query("limit") limit: Int
        ): LessonListResponse

        @GET("/pigeon-lesson-gateway/android/homepage/floating-windows")
        suspend fun fetchHomeFloatConfig(@Query("gradeId") gradeId: Int): HomeFloatConfig

        @GET("/pigeon-lesson-gateway/android/homepage/show-status")
        suspend fun fetchHomePageShowStatus(@Query("gradeId") gradeId: Int): HomePageShowStatus

        @GET("/pigeon-lesson-gateway/android/homepage/live-zone")
        suspend fun fetchLiveZoneInfo(@Query("grade") grade: Int): LiveZoneInfo

        @GET("/pigeon-lesson-gateway/android/homepage/notification-summary")
        suspend fun fetchNotificationSummary(): MessageSummary

        @GET("/pigeon-lesson-gateway/android/banners/valid")
        suspend fun fetchBanners(@Query("gradeId") gradeId: Int): List<BannerItem>

        @GET("/pigeon-lesson-gateway/android/invite-buy/entrance")
        suspend fun fetchInviteBuyConfig(@Query("gradeId") gradeId: Int): InviteBuyConfig
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create the proxy only
     * once.
     */
    val serviceLazy = lazy {
        RetrofitFactory.createRetrofit().create(Service::class.java)
    }

    /**
     * Every access goes through the lazy value; the first one builds the Retrofit instance.
     */
    val service get() = serviceLazy.value

    fun isEnabled() = Mediator.userService().isLoggedIn()

    /**
     * Null when the user service has no grade, so callers must handle the missing case.
     */
    fun currentGrade(): Grade? = Mediator.userService().grade

    /**
     * The cursor and limit are passed through unchanged; this repo keeps no paging state.
     */
    suspend fun loadLessonList(
        grade: Int,
        startCursor: String?,
        limit: Int
    ): LessonListResponse = runApi {
        service.getHomeLessonList(grade, startCursor, limit)
    }

    suspend fun loadLiveZoneInfo(gradeId: Int): LiveZoneInfo = runApi {
        service.fetchLiveZoneInfo(gradeId)
    }

    suspend fun loadHomeFloatConfig(gradeId: Int): HomeFloatConfig = runApi {
        service.fetchHomeFloatConfig(gradeId)
    }

    suspend fun loadHomePageShowStatus(gradeId: Int): HomePageShowStatus = runApi {
        service.fetchHomePageShowStatus(gradeId)
    }

    suspend fun loadMessageSummary(): MessageSummary = runApi {
        service.fetchNotificationSummary()
    }

    suspend fun loadBanners(gradeId: Int): List<BannerItem> = runApi {
        service.fetchBanners(gradeId)
    }

    suspend fun loadInviteBuyConfig(gradeId: Int): InviteBuyConfig = runApi {
        service.fetchInviteBuyConfig(gradeId)
    }

    /**
     * 统一包装异常为 TutorApiException，遇到 401 时额外通知。
     */
    private suspend inline fun <T> runApi(block: () -> T): T = try {
        // Because runApi is inline and suspend, the lambda body may call suspend Service methods.
        block()
    } catch (t: HttpException) {
        // The 401 notification happens before the throw, so the caller still receives the wrapped
        // exception.
        if (t.code() == 401) NetworkHelper.handleUnauthorized("")
        throw TutorApiException(t)
    } catch (t: CancellationException) {
        // This catch comes before Throwable so cancellation is rethrown unwrapped and the
        // coroutine can stop normally.
        throw t
    } catch (t: Throwable) {
        throw TutorApiException(t)
    }
}

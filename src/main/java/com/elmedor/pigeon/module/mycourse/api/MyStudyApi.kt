/*
 * Fetches learning-area data over HTTP through the nested Retrofit interface: benchmark entry
 * info, unfinished courses, paged course lists, schedules, banners and attended open sessions.
 * Each public suspend method forwards to one MyStudyService call and handles failure the same way.
 * An HTTP 401 first calls NetworkHelper.handleUnauthorized, coroutine cancellation is rethrown
 * unchanged, and every other error is rethrown wrapped in TutorApiException. Callers therefore
 * receive either the decoded model or a TutorApiException. The only ordering requirement is that
 * calls run inside a coroutine.
 */
package com.elmedor.pigeon.module.mycourse.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.module.mycourse.home.model.BenchmarkEntryInfo
import com.elmedor.pigeon.module.mycourse.home.model.CourseItem
import com.elmedor.pigeon.module.mycourse.home.model.MyStudyBanners
import com.elmedor.pigeon.module.mycourse.home.model.ScheduleResp
import com.elmedor.pigeon.module.mycourse.home.model.UnfinishedCourses
import com.elmedor.pigeon.module.mycourse.opensession.model.AttendedOpenSession

import java.util.concurrent.CancellationException

import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class MyStudyApi {
    /**
     * The service is built on first use rather than at construction; Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one instance.
     */
    private val serviceLazy = lazy {
        RetrofitFactory.create(MyStudyService::class.java)
    }

    suspend fun fetchBenchmarkEntryInfo(): BenchmarkEntryInfo =
        try {
            getService().fetchBenchmarkEntryInfo()
        } catch (e: HttpException) {
            // A 401 triggers NetworkHelper.handleUnauthorized before the error is still thrown to the
            // caller, so callers see a failure either way.
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }

    suspend fun fetchUnfinishedCourses(): UnfinishedCourses =
        try {
            // This dedicated endpoint returns a single UnfinishedCourses object, unlike
            // getUnfinishedCourses below, which pages through the shared courses endpoint.
            getService().getUnfinishedCourses()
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

    suspend fun getSchedule(lessonId: Int): ScheduleResp =
        try {
            // The id fills the path template, e.g. lessonId 42 requests
            // /pigeon-live-gateway/android/my-study/42/schedule.
            getService().getSchedule(lessonId)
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

    suspend fun getUnfinishedCourses(
        @Query("startCursor") startCursor: String?,
        @Query("limit") limit: Int
    ): ListEnvelope<CourseItem> =
        try {
            // Pass a null startCursor for the first page; Retrofit drops null query values, so
            // that request carries only status and limit.
            getService().getCourses("unfinished", startCursor, limit)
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

    suspend fun getFinishedCourses(
        @Query("startCursor") startCursor: String?,
        @Query("limit") limit: Int
    ): ListEnvelope<CourseItem> =
        try {
            // This uses the same endpoint and paging as getUnfinishedCourses and differs only in
            // the status value "finished".
            getService().getCourses("finished", startCursor, limit)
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

    suspend fun getBanners(gradeId: Int): MyStudyBanners =
        try {
            getService().getBanner(gradeId)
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

    suspend fun getAttendedOpenSessions(startCursor: String?, limit: Int): ListEnvelope<AttendedOpenSession> =
        try {
            // The startCursor and limit parameters page this list the same way as the course
            // lists.
            getService().getAttendedOpenSessions(startCursor, limit)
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

    /**
     * This is public, so callers can reach MyStudyService directly, bypassing the 401 handling and
     * exception wrapping the methods above apply.
     */
    fun getService(): MyStudyService = serviceLazy.value

    interface MyStudyService {
        /**
         * Every path starts with "/", so Retrofit resolves it against the host root and replaces
         * any path part of the base URL.
         */
        @GET("/pigeon-lesson-gateway/android/fresh-user/task")
        suspend fun fetchBenchmarkEntryInfo(): BenchmarkEntryInfo

        // 我参与的公开课接口
        @GET("/pigeon-live-gateway/android/attended-os")
        suspend fun getAttendedOpenSessions(
            @Query("startCursor") startCursor: String?,
            @Query("limit") limit: Int
        ): ListEnvelope<AttendedOpenSession>

        // 我的学习 banners
        @GET("/pigeon-live-gateway/android/my-study/banner")
        suspend fun getBanner(
            @Query("gradeId") gradeId: Int
        ): MyStudyBanners

        // 全部课程：已上课/待上课，需要分页
        @GET("/pigeon-live-gateway/android/my-study/all/courses")
        suspend fun getCourses(
            @Query("status") status: String,
            @Query("startCursor") startCursor: String?,
            @Query("limit") limit: Int
        ): ListEnvelope<CourseItem>

        @GET("/pigeon-live-gateway/android/my-study/{lessonId}/schedule")
        suspend fun getSchedule(@Path("lessonId") lessonId: Int): ScheduleResp

        @GET("/pigeon-live-gateway/android/my-study/unfinished/courses")
        suspend fun getUnfinishedCourses(): UnfinishedCourses
    }

}

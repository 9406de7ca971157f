/*
 * Wraps the lesson-home HTTP endpoints of the lesson and live gateways behind one class with
 * uniform error handling. A Retrofit Service interface declares the requests, and one lazily built
 * proxy of it serves every wrapper method. Each wrapper calls the matching Service method, reports
 * a 401 through NetworkHelper, rethrows coroutine cancellation untouched, and wraps every other
 * failure in TutorApiException. Callers therefore get either the decoded body or a
 * TutorApiException, unless the coroutine is cancelled.
 */
package com.elmedor.pigeon.module.lessonhome.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.widget.list.ListEnvelope
import com.elmedor.pigeon.model.common.episode.agenda.LabelType
import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance
import com.elmedor.pigeon.module.lesson.base.model.BaseAgendaItem
import com.elmedor.pigeon.module.lessonhome.download.data.AgendaListItem
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo
import com.elmedor.pigeon.module.lessonhome.model.RedPointConfig
import java.util.concurrent.CancellationException
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class LessonHomeApi {

    /**
     * For the suspend methods, Retrofit returns the decoded body directly and throws HttpException
     * on a non-2xx response, which is what the wrappers below catch.
     */
    interface Service {
        @GET("/pigeon-lesson-gateway/android/feed/class-space/entrance")
        suspend fun getClassSpaceEntrance(
            @Query("lessonId") lessonId: Int
        ): ClassSpaceEntrance

        @GET("/pigeon-live-gateway/android/lesson-home/lessons/{lessonId}")
        suspend fun getLessonBasic(
            @Path("lessonId") lessonId: Int,
        ): LessonBasicInfo

        @GET("/pigeon-live-gateway/android/lesson-home/lessons/{lessonId}/agendas")
        suspend fun getAgendas(
            @Path("lessonId") lessonId: Int,
            @Query("agendaListType") agendaListType: String,
            @Query("startCursor") startCursor: String,
            @Query("limit") limit: Int,
        ): ListEnvelope<BaseAgendaItem>

        /**
         * Same path and query parameters as getAgendas; only the type the response list is decoded
         * into differs.
         */
        @GET("/pigeon-live-gateway/android/lesson-home/lessons/{lessonId}/agendas")
        suspend fun getAgendasForDownload(
            @Path("lessonId") lessonId: Int,
            @Query("agendaListType") agendaListType: String,
            @Query("startCursor") startCursor: String,
            @Query("limit") limit: Int,
        ): ListEnvelope<AgendaListItem>

        @GET("/pigeon-live-gateway/android/lesson-home/lessons/{lessonId}/agendas/{agendaId}")
        suspend fun getAgenda(
            @Path("lessonId") lessonId: Int,
            @Path("agendaId") agendaId: Int,
        ): BaseAgendaItem

        /**
         * FormUrlEncoded is required for the Field parameters, which are sent as a form body
         * rather than as a query string. Though named jamIds, the field carries a single Int.
         */
        @FormUrlEncoded
        @POST("/pigeon-live-gateway/android/labels/current")
        fun readJam(
            @Field("jamIds") jamIds: Int,
            @Field("type") type: String,
        ): Call<Unit>

        @GET("/pigeon-live-gateway/android/lessons/{lessonId}/red-hint")
        suspend fun getRedPointConfig(
            @Path("lessonId") lessonId: Int,
        ): RedPointConfig
    }


    /**
     * Built on first access and then reused; lazy is synchronized by default, so concurrent first
     * calls still create only one proxy.
     */
    val service: Service by lazy {
        RetrofitFactory.createRetrofit().create(Service::class.java)
    }

    /**
     * Pages through agendas: startCursor and limit are forwarded unchanged, so the paging state
     * stays with the caller.
     */
    suspend fun getAgendas(
        lessonId: Int,
        type: String,
        startCursor: String,
        limit: Int
    ): ListEnvelope<BaseAgendaItem> =
        try {
            service.getAgendas(lessonId, type, startCursor, limit)
        } catch (e: HttpException) {
            // 401 means the session is no longer valid
            if (e.code() == 401) {
                // Runs before the rethrow, so the unauthorized handling takes place and the caller
                // still receives the failure.
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Network I/O errors, body decoding errors and anything else land here and are wrapped
            // the same way as HTTP errors.
            throw TutorApiException(e)
        }

    /**
     * Same request and error handling as getAgendas, with the entries decoded as AgendaListItem.
     */
    suspend fun getAgendasForDownload(
        lessonId: Int,
        type: String,
        startCursor: String,
        limit: Int
    ): ListEnvelope<AgendaListItem> =
        try {
            service.getAgendasForDownload(lessonId, type, startCursor, limit)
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
     * Fetches a single agenda, with the same error mapping as getAgendas.
     */
    suspend fun getAgenda(lessonId: Int, agendaId: Int): BaseAgendaItem =
        try {
            service.getAgenda(lessonId, agendaId)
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
     * Only builds the Call, using the READ_JAM label type unless another is given. The POST is
     * sent when the caller executes or enqueues the Call, so failures of the sent request reach
     * the caller through the Call and not through the handling here.
     */
    fun readJam(jamAgendaId: Int, type: String = LabelType.READ_JAM.typeName): Call<Unit> =
        try {
            service.readJam(jamAgendaId, type)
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
     * Fetches the lesson's red-hint settings, with the same error mapping as the other wrappers.
     */
    suspend fun getRedPointConfig(lessonId: Int): RedPointConfig =
        try {
            service.getRedPointConfig(lessonId)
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
     * Loads the lesson's basic info from the live gateway.
     */
    suspend fun getLessonBasic(lessonId: Int): LessonBasicInfo =
        try {
            service.getLessonBasic(lessonId)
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
     * The only wrapper backed by the lesson gateway rather than the live gateway.
     */
    suspend fun getClassSpaceEntrance(lessonId: Int): ClassSpaceEntrance =
        try {
            service.getClassSpaceEntrance(lessonId)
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

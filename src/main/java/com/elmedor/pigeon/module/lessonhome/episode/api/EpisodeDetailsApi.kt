/*
 * Fetches an episode's materials and its detail from the gateway through a Retrofit service that
 * is created on first use. A 401 response first calls the shared unauthorized handler, and then
 * the error is wrapped in TutorApiException. Coroutine cancellation is rethrown unchanged, and any
 * other failure is wrapped.
 */
package com.elmedor.pigeon.module.lessonhome.episode.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial
import com.elmedor.pigeon.module.lessonhome.episode.data.EpisodeDetail
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * 获取课详情
 */
class EpisodeDetailsApi {

    /**
     * Retrofit builds the service only when value is first read, so constructing this class does
     * no Retrofit work.
     */
    private val serviceLazy = lazy { RetrofitFactory.create(Service::class.java) }

    suspend fun fetchEpisodeMaterials(episodeId: Int): List<EpisodeMaterial> {
        return try {
            serviceLazy.value.getEpisodeMaterial(episodeId)
        } catch (e: HttpException) {
            // Only a 401 reaches the unauthorized handler; other HTTP codes are only wrapped.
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

    suspend fun fetchEpisodeDetail(lessonId: Int, episodeId: Int): EpisodeDetail {
        return try {
            serviceLazy.value.getEpisodeDetail(lessonId, episodeId)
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

    interface Service {

        @GET("/pigeon-live-gateway/android/episodes/{episodeId}/materials")
        suspend fun getEpisodeMaterial(@Path("episodeId") episodeId: Int): List<EpisodeMaterial>

        /**
         * The lessonId comes first in the path, matching the argument order of fetchEpisodeDetail.
         */
        @GET("/pigeon-live-gateway/android/episode-info/{lessonId}/detail/{episodeId}")
        suspend fun getEpisodeDetail(@Path("lessonId") lessonId: Int, @Path("episodeId") episodeId: Int): EpisodeDetail

    }

}

package com.elmedor.pigeon.module.episode.base.api

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.api.retrofit.RetrofitBaseApi
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Episode labels of the current user; [tag] names the caller (the course id).
 */
class EpisodeApi(tag: String?) : RetrofitBaseApi(tag) {

    @JvmField
    val lazyService: Lazy<EpisodeService> = lazy { RetrofitFactory.create(EpisodeService::class.java) }

    interface EpisodeService {
        /** Marks the episodes (ids joined by ",") with the label [type]. */
        @FormUrlEncoded
        @POST("/pigeon-live-gateway/android/labels/current")
        fun readEpisodes(@Field("episodeIds") episodeIds: String, @Field("type") type: String): Call<Unit>
    }
}

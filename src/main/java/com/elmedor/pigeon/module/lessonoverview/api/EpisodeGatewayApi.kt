/*
 * Fetches a lesson's past-replay record using Retrofit's callback style rather than coroutines.
 * loadPastReplay builds the call from a lazily created service and hands it to enqueue, which is
 * inherited from RetrofitBaseApi along with the tag given to the constructor.
 */
package com.elmedor.pigeon.module.lessonoverview.api

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback
import com.elmedor.pigeon.infra.api.retrofit.RetrofitBaseApi
import com.elmedor.pigeon.model.common.lesson.Lesson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

class EpisodeGatewayApi(tag: String?) : RetrofitBaseApi(tag) {
    interface EpisodeGatewayService {
        @GET("pigeon-lesson-gateway/android/past-replay/lessons/{lessonId}")
        fun getPastReplay(
            @Path("lessonId") lessonId: Int
        ): Call<Lesson.PastReplay>
    }

    /**
     * Created on the first loadPastReplay call and then reused by this EpisodeGatewayApi instance.
     */
    private val serviceLazy = lazy(EpisodeGatewayServiceFactory)

    fun loadPastReplay(
        lessonId: Int,
        cb: ApiCallback<Lesson.PastReplay>?
    ) {
        enqueue(
            serviceLazy.value.getPastReplay(lessonId),
            cb
        )
    }

    private object EpisodeGatewayServiceFactory : () -> EpisodeGatewayService {
        override fun invoke(): EpisodeGatewayService {
            return RetrofitFactory.create(EpisodeGatewayService::class.java)
        }
    }
}

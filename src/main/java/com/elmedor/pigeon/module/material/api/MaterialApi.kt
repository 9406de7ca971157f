/*
 * Fetches the material folders of one lesson from the live gateway. The Retrofit service is
 * created on the first fetch and reused afterwards.
 */
package com.elmedor.pigeon.module.material.api

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.infra.api.helper.callApi
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A lesson's material folders.
 */
class MaterialApi {

    private val serviceLazy = lazy { RetrofitFactory.create(Service::class.java) }

    suspend fun fetchLessonMaterials(lessonId: Int): List<LessonMaterialListItem> =
        callApi { serviceLazy.value.getLessonMaterials(lessonId) }

    interface Service {

        /**
         * The lessonId value replaces {lessonId} in the path, so lesson 12 requests
         * .../materials/lessons/12.
         */
        @GET("/pigeon-live-gateway/android/materials/lessons/{lessonId}")
        suspend fun getLessonMaterials(@Path("lessonId") lessonId: Int): List<LessonMaterialListItem>
    }
}

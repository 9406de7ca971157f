package com.elmedor.pigeon.module.material.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * A lesson's material folders.
 */
class MaterialApi {

    private val serviceLazy = lazy { RetrofitFactory.create(Service::class.java) }

    suspend fun fetchLessonMaterials(lessonId: Int): List<LessonMaterialListItem> {
        return try {
            serviceLazy.value.getLessonMaterials(lessonId)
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

        @GET("/pigeon-live-gateway/android/materials/lessons/{lessonId}")
        suspend fun getLessonMaterials(@Path("lessonId") lessonId: Int): List<LessonMaterialListItem>
    }
}

/*
 * Fetches upcoming agendas for a grade through a Retrofit service that is built on first use.
 * Every failure is rethrown as a TutorApiException, except coroutine cancellation, which passes
 * through unchanged; a 401 response also triggers NetworkHelper's unauthorized handling first.
 */
package com.elmedor.pigeon.module.appwidget.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.appwidget.model.ComingAgendas
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Query

class UpcomingAgendasApi {

    /**
     * The default lazy is synchronized, so the service is built once per instance, on the first
     * fetch.
     */
    private val serviceLazy: Lazy<UpcomingAgendasApi.UpcomingAgendasService> =
        lazy {
            RetrofitFactory.createRetrofit()
                .create(UpcomingAgendasApi.UpcomingAgendasService::class.java)
        }

    suspend fun fetchComingAgendas(gradeId: Int): ComingAgendas =
        try {
            serviceLazy.value.comingAgendas(gradeId)
        } catch (e: HttpException) {
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            throw TutorApiException(e)
        }


    interface UpcomingAgendasService {

        @GET("/pigeon-live-gateway/android/app-widget/coming/agendas")
        suspend fun comingAgendas(@Query("gradeId")gradeId: Int): ComingAgendas
    }
}

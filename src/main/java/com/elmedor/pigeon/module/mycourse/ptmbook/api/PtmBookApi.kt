/*
 * Calls the booking gateway through a Retrofit service that is created on first use. Each public
 * suspend method passes its arguments to one service endpoint inside callApi. Callers get either
 * the decoded result or a TutorApiException, while coroutine cancellation passes through
 * unchanged. No state is kept besides the lazily created service.
 */
package com.elmedor.pigeon.module.mycourse.ptmbook.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookEntryInfo
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookInfo
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookResult
import com.elmedor.pigeon.module.mycourse.ptmbook.data.PtmBookingParams
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.CancellationException

class PtmBookApi {
    /**
     * Built on first access through service, so no Retrofit instance is created until a request is
     * made.
     */
    private val serviceLazy = lazy { RetrofitFactory.createRetrofit().create(PtmBookService::class.java) }
    private val service get() = serviceLazy.value

    suspend fun bookPtm(params: PtmBookingParams): PtmBookResult {
        return callApi { service.booking(params) }
    }

    suspend fun fetchEntryInfo(lessonId: Int): PtmBookEntryInfo {
        return callApi { service.fetchPtmBookEntryInfo(lessonId) }
    }

    suspend fun fetchInfo(roundId: Int, mentorId: Int): PtmBookInfo {
        return callApi { service.fetchPtmBookInfo(roundId, mentorId) }
    }

    // Wraps failures in TutorApiException; a 401 response is reported before rethrowing.
    private inline fun <T> callApi(block: () -> T): T {
        try {
            return block()
        } catch (e: HttpException) {
            // An HTTP 401 first triggers the shared unauthorized handling, then still fails the
            // call like any other HTTP error.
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

    interface PtmBookService {
        @POST("/pigeon-live-gateway/android/ptm/booking")
        suspend fun booking(@Body params: PtmBookingParams): PtmBookResult

        @GET("/pigeon-live-gateway/android/ptm/booking/entry")
        suspend fun fetchPtmBookEntryInfo(@Query("lessonId") lessonId:Int): PtmBookEntryInfo

        @GET("/pigeon-live-gateway/android/ptm/booking/detail")
        suspend fun fetchPtmBookInfo(
            @Query("roundId") roundId: Int,
            @Query("mentorId") mentorId: Int
        ): PtmBookInfo
    }
}

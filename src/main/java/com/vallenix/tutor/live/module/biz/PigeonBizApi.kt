/*
 * Declares the Retrofit endpoints for business files and for the per-episode domain list, and
 * wraps the suspend ones in retry loops. Both loops make retryCount + 1 attempts with no pause and
 * turn each failure into null. They send 401 responses to handleUnauthorized and let cancellation
 * propagate. RetrofitFactory builds the service on first access, so constructing the class creates
 * nothing until a request is made.
 */
package com.vallenix.tutor.live.module.biz

import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.debuglog.DebugLogEvent
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Url
import java.util.Objects
import java.util.concurrent.CancellationException

class PigeonBizApi {
    interface PigeonBizService {
        @Headers("Ignore-Common-Params:true")
        @GET
        fun fetchBizForReplay(@Url url: String): Call<ResponseBody>

        @Headers("Ignore-Common-Params:true")
        @GET
        suspend fun fetchBiz(@Url url: String): ResponseBody

        /**
         * This is a relative path, so it resolves against the base URL of the Retrofit instance
         * from RetrofitFactory.
         */
        @GET("/pigeon-live-inroom-gateway/android/common/episodes/{episodeId}/live-biz-oss-domains")
        suspend fun getBizDomains(@Path(value = "episodeId") episodeId: Int): BizUrlResp
    }

    private val serviceLazy: Lazy<PigeonBizService> = lazy {
        RetrofitFactory.createRetrofit().create(PigeonBizService::class.java)
    }

    suspend fun fetchBizWithRetry(url: String, retryCount: Int): ResponseBody? {
        // The range is inclusive: retryCount 2 gives three attempts, and a negative count gives
        // none and returns null.
        for (i in 0..retryCount) {
            // 失败的请求被包装为 TutorApiException 并忽略，继续下一次尝试
            val body: ResponseBody? = try {
                try {
                    service.fetchBiz(url)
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
            } catch (e: TutorApiException) {
                null
            }
            if (body != null) {
                return body
            }
        }
        return null
    }

    suspend fun fetchDomainsWithRetry(episodeId: Int, retryCount: Int): List<String>? {
        for (i in 0..retryCount) {
            val domains: List<String>? = try {
                try {
                    // Every Exception from the call is logged before it is rethrown; errorType
                    // holds the HTTP code, or the text null for non-HTTP failures.
                    val bizDomains = try {
                        service.getBizDomains(episodeId).domains
                    } catch (e: Exception) {
                        val event = DebugLogEvent.create()
                        event.params.put("errorType", (e as? HttpException)?.code().toString())
                        event.params.put("errMsg", e.message.toString())
                        Objects.toString(event.params)
                        event.log(CommonLogPriority.P0, "BizFetch/DomainsFetchFailed")
                        throw e
                    }
                    // A null or empty list becomes null, which counts as a failed attempt, so the
                    // loop retries.
                    bizDomains.takeIf { !it.isNullOrEmpty() }
                } catch (e: HttpException) {
                    if (e.code() == 401) {
                        NetworkHelper.handleUnauthorized("")
                    }
                    // Wrapping in TutorApiException and then catching it turns any failure other
                    // than cancellation into a null attempt result.
                    throw TutorApiException(e)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    throw TutorApiException(e)
                }
            } catch (e: TutorApiException) {
                null
            }
            if (domains != null) {
                return domains
            }
        }
        return null
    }

    val service: PigeonBizService
        get() = serviceLazy.value
}

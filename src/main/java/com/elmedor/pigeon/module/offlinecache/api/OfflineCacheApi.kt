/*
 * Wraps the Retrofit call that posts episode ids and returns their linked products, mapping
 * failures to TutorApiException. ServiceFactory builds the service through RetrofitFactory on
 * first use. An HTTP 401 also triggers NetworkHelper.handleUnauthorized before the wrap, while
 * cancellation passes through untouched.
 */
package com.elmedor.pigeon.module.offlinecache.api

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import com.elmedor.pigeon.module.offlinecache.model.BaseOfflineCacheProduct
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.http.Body
import retrofit2.http.POST

class OfflineCacheApi {

    /**
     * Created on the first fetchProductList call and reused after that; lazy's default mode
     * synchronizes this creation across threads.
     */
    @JvmField
    val serviceLazy: Lazy<OfflineCacheService> = lazy(ServiceFactory)

    suspend fun fetchProductList(episodeIds: Array<Int>): List<BaseOfflineCacheProduct> {
        try {
            return serviceLazy.value.getProductListOfEpisodes(episodeIds)
        } catch (e: HttpException) {
            // Unauthorized responses are reported before the error is rethrown
            if (e.code() == 401) {
                NetworkHelper.handleUnauthorized("")
            }
            throw TutorApiException(e)
        } catch (e: CancellationException) {
            // Rethrown unchanged so that coroutine cancellation is not turned into an API error.
            throw e
        } catch (e: Throwable) {
            // Any other failure is wrapped too, so callers only need to catch one exception type.
            throw TutorApiException(e)
        }
    }

    interface OfflineCacheService {
        @POST("/pigeon-live-gateway/android/episodes/replays/product-episode-relations")
        suspend fun getProductListOfEpisodes(@Body episodeIds: Array<Int>): List<BaseOfflineCacheProduct>
    }

    /**
     * Acts as the lazy initializer by implementing the function type that lazy expects.
     */
    object ServiceFactory : () -> OfflineCacheService {
        override fun invoke(): OfflineCacheService {
            return RetrofitFactory.createRetrofit()
                .create(OfflineCacheService::class.java)
        }
    }
}

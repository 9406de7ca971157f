/*
 * Fetches the products linked to the given episodes and returns an empty list whenever
 * OfflineCacheApi reports a TutorApiException.
 */
package com.elmedor.pigeon.module.offlinecache.api

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.module.offlinecache.model.BaseOfflineCacheProduct

suspend fun fetchProductListTask(episodeIds: Array<Int>): List<BaseOfflineCacheProduct> {
    return try {
        OfflineCacheApi().fetchProductList(episodeIds)
    } catch (e: TutorApiException) {
        listOf()
    }
}

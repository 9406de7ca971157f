package com.elmedor.pigeon.infra.api.helper

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

/**
 * Runs one request: a 401 is reported, then any failure except cancellation becomes
 * TutorApiException (the mapping the app's repositories share).
 */
suspend inline fun <T> callApi(block: () -> T): T = try {
    block()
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

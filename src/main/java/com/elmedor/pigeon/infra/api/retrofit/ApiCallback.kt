package com.elmedor.pigeon.infra.api.retrofit

import com.elmedor.common.network.model.TutorApiException

/**
 * Result of a request that an API class runs for its caller: [onSuccess] with the body or
 * [onError], then [onComplete]. Each does nothing unless overridden.
 */
abstract class ApiCallback<T> {
    open fun onSuccess(data: T) {}

    open fun onError(e: TutorApiException) {}

    open fun onComplete() {}
}

package com.vallenix.tutor.live.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A retrofit callback that hands a successful body to [onSuccess] and every failure, as an
 * [ApiError], to [onFailure].
 */
abstract class NetworkCallback<T> : Callback<T> {

    abstract fun onSuccess(call: Call<T>, result: T)

    abstract fun onFailure(call: Call<T>, error: ApiError)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        when {
            !response.isSuccessful -> onFailure(call, ApiError(ApiError.ErrorType.RESPONSE_CODE, response.code(), response.message()))
            body == null -> onFailure(call, ApiError(ApiError.ErrorType.CONVERT_TYPE))
            else -> onSuccess(call, body)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure(call, ApiError(ApiError.ErrorType.RESPONSE_FAIL, throwable = t))
    }
}

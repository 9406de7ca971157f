package com.elmedor.pigeon.infra.api.retrofit

import com.elmedor.common.network.NetworkHelper
import com.elmedor.common.network.model.TutorApiException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Base of the API classes that run Retrofit [Call]s with an [ApiCallback]; [tag] names the caller.
 */
open class RetrofitBaseApi(val tag: String?) {

    /** Runs the call; a 401 is reported to NetworkHelper, every failure reaches the callback as TutorApiException. */
    fun <T> enqueue(call: Call<T>, callback: ApiCallback<T>?) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    callback?.onSuccess(body)
                } else {
                    if (response.code() == 401) {
                        NetworkHelper.handleUnauthorized(call.request().url.toString())
                    }
                    callback?.onError(TutorApiException(HttpException(response)))
                }
                callback?.onComplete()
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback?.onError(TutorApiException(t))
                callback?.onComplete()
            }
        })
    }
}

package com.elmedor.pigeon.infra.api.retrofit

import retrofit2.Call

/** Cancels a request that may not have been made yet. */
class RetrofitCancelHelper {
    companion object {
        fun cancel(call: Call<*>?) {
            call?.cancel()
        }
    }
}

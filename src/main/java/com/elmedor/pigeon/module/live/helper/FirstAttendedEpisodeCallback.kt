package com.elmedor.pigeon.module.live.helper

import com.elmedor.pigeon.infra.api.retrofit.ApiCallback

/** Hands the server's first attended episode id to the handler. */
class FirstAttendedEpisodeCallback(private val handler: FirstAttendedEpisodeHandler) : ApiCallback<Int>() {
    override fun onSuccess(data: Int) {
        handler.handle(data)
    }
}

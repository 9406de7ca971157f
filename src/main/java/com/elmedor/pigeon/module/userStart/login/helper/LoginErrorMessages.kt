package com.elmedor.pigeon.module.userStart.login.helper

import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R

/** The message shown when a one-time code could not be sent, by the request's failure code. */
object LoginErrorMessages {
    @JvmStatic
    fun getMessage(code: Int): String = ResourceUtils.getString(
        when (code) {
            400 -> R.string.tutor_phone_number_invalid
            403, 429 -> R.string.tutor_request_too_frequent_try_later
            TutorApiException.NETWORK_ERROR -> R.string.tutor_api_net_error
            else -> R.string.tutor_api_server_error
        }
    )

    @JvmStatic
    fun messageForCode(code: Int): String = getMessage(code)
}

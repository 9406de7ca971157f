package com.vallenix.tutor.live.network

/**
 * Why a live api call failed: no response (throwable), an http status (code, message), a body
 * that did not parse, or an alert the server asked to show.
 */
class ApiError @JvmOverloads constructor(
    @JvmField val errorType: ErrorType,
    @JvmField val code: Int = 0,
    @JvmField val message: String? = null,
    @JvmField val throwable: Throwable? = null
) {
    enum class ErrorType { CUSTOM_ALERT, RESPONSE_FAIL, RESPONSE_CODE, CONVERT_TYPE }
}

package com.elmedor.common.network.model

/**
 * The body of a failed response: the server's business code, a message for the user and, for
 * errors that a page handles, the native url to open.
 */
class NetworkErrorDetail(
    val code: Int = 0,
    val message: String? = null,
    val nativeUrl: String? = null,
)

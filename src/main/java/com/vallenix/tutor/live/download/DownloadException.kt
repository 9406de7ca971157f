package com.vallenix.tutor.live.download

/** A failed download: the kind of failure, its cause and the HTTP code (0 without a response). */
open class DownloadException(
    @JvmField val errorType: ErrorType? = ErrorType.unknown,
    message: String? = null,
    cause: Throwable? = null,
    private val code: Int = 0
) : Exception(message, cause) {

    fun code(): Int = code
}

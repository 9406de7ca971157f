package com.elmedor.common.network.model

import com.elmedor.common.network.NetworkHelper
import retrofit2.HttpException
import java.io.IOException

/**
 * The one error type that the app's API classes throw. [code] is the HTTP status of a failed
 * response, [NETWORK_ERROR] when the request did not get through, 0 for any other failure, or the
 * code given by the caller; [errorDetail] is the server's error body ({code, message, nativeUrl}).
 */
class TutorApiException private constructor(
    val code: Int,
    message: String?,
    cause: Throwable?,
    @JvmField val errorDetail: NetworkErrorDetail?,
) : Exception(message, cause) {

    constructor(cause: Throwable) : this(codeOf(cause), cause.message, cause, detailOf(cause))

    constructor(code: Int, message: String?) : this(code, message, null, null)

    /** The server's business code when its error body gives one, else [code]. */
    val errorCode: Int
        get() = errorDetail?.code?.takeIf { it != 0 } ?: code

    /** The server's message for the user, or "" when it gave none. */
    fun getErrorMessage(): String = errorDetail?.message ?: ""

    companion object {
        const val NETWORK_ERROR = 900

        private fun codeOf(cause: Throwable): Int = when (cause) {
            is HttpException -> cause.code()
            is IOException -> NETWORK_ERROR
            else -> 0
        }

        private fun detailOf(cause: Throwable): NetworkErrorDetail? = try {
            (cause as? HttpException)?.response()?.errorBody()?.string()?.let {
                NetworkHelper.callback.getGson().fromJson(it, NetworkErrorDetail::class.java)
            }
        } catch (e: Exception) {
            null
        }
    }
}

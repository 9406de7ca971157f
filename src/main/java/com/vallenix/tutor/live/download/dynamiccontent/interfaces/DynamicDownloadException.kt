package com.vallenix.tutor.live.download.dynamiccontent.interfaces

import com.vallenix.tutor.live.download.DownloadException
import com.vallenix.tutor.live.download.ErrorType

/** A failed dynamic content download, with the url it came from and the file it was written to. */
class DynamicDownloadException @JvmOverloads constructor(
    val url: String?,
    val path: String?,
    errorType: ErrorType? = ErrorType.unknown,
    message: String? = null,
    cause: Throwable? = null,
    code: Int = 0
) : DownloadException(errorType, message, cause, code)

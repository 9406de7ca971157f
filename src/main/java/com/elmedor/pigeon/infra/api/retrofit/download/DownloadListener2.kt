package com.elmedor.pigeon.infra.api.retrofit.download

import java.io.File

/** Progress and result of a file download. */
interface DownloadListener2 {
    fun onProgress(load: Long, total: Long)

    fun onSuccess(file: File)

    fun onFailure(exception: Exception?)
}

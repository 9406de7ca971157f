package com.elmedor.pigeon.infra.storage.oss

import com.bramenia.android.oss.api.OSSApiImpl
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.common.network.retrofit.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Uploads a local file to object storage: asks the backend for an upload authorization under the
 * bucket's prefix, PUTs the bytes to its signed url, and returns the stored image id.
 */
object OssFileUploader {
    private val api by lazy { OSSApiImpl(RetrofitFactory.createRetrofit()) }

    suspend fun upload(filePath: String, bucket: String = "image"): String = withContext(Dispatchers.IO) {
        val file = File(filePath)
        val format = file.extension.ifBlank { "jpg" }.lowercase()
        try {
            val auth = api.getPublicUploadAuth(format, bucket).execute().body()
                ?: throw IllegalStateException("no upload authorization")
            val uploadUrl = auth.uploadUrl ?: throw IllegalStateException("no upload url")
            val response = api.uploadResource(uploadUrl, "image/$format", file.readBytes()).execute()
            if (!response.isSuccessful) throw IllegalStateException("upload failed ${response.code()}")
            auth.imageId.orEmpty()
        } catch (e: Exception) {
            throw TutorApiException(e)
        }
    }
}

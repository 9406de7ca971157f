/*
 * Uploads a captured file and reports the outcome to the page through the capture bean.
 */
package com.elmedor.pigeon.module.webview.helper.bean

import android.text.TextUtils
import com.elmedor.android.common.webview.bean.CaptureBean
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.infra.image.toOssUrlOrDefault
import com.elmedor.pigeon.infra.storage.oss.OssFileUploader
import java.io.File
import java.io.IOException

internal suspend fun CaptureHelper.uploadFile(file: File) {
        try {
            val url = OssFileUploader.upload(file.absolutePath)
            @Suppress("FoldInitializerAndIfToElvis")
            if (TextUtils.isEmpty(url)) {
                triggerError(CaptureBean.ERROR_UPLOAD_FAIL)
                return
            }
            // On success the page gets both the local path and the converted remote URL, and only
            // then is the loading indicator hidden.
            browserView()?.let { bean.trigger(it, null, file.absolutePath, url.toOssUrlOrDefault()) }
            fragment?.hideLoading()
        } catch (e: IOException) {

            Logger2.tag("CaptureBeanHelper")
            Logger2.error(e, "uploadImage")
            triggerError(CaptureBean.ERROR_UPLOAD_FAIL)
        }
    }

/*
 * Compresses the bean's image to a temporary file on the IO dispatcher, uploads it, and passes the
 * returned imageId to bean.trigger on the browser view. A missing file or an IOException leads to
 * reportStart plus error logging instead. Once the try is entered, the temporary file is deleted
 * whatever happens.
 */
package com.elmedor.pigeon.module.webview.helper.bean

import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.common.log.Logger
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.storage.oss.OssFileUploader
import com.yuantiku.android.common.app.util.FileUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the bean's local image, uploads it, reports the result to the page
 * and deletes the prepared file afterwards.
 */
internal suspend fun UploadImageHelper.uploadImage() {
    val filePath = withContext(Dispatchers.IO) { compressImageToTemp(bean.localPath) }
    // A null or empty path returns before the try, so no deletion is attempted.
    if (filePath.isNullOrEmpty()) {
        reportStart(bean)
        val debugLog = DebugLogEvent.create()
        debugLog.log(CommonLogPriority.P0, "/BrowserFragment/js/uploadImage/triggerFileNotFound")
        Logger.tag("UploadImageBeanHelper")
        Logger.logError("upload image failed cause local file does not exist!")
        return
    }
    Logger.tag("UploadImageBeanHelper")
    Logger.logDebug("uploadImage: $filePath")
    try {
        val imageId = OssFileUploader.upload(filePath)
        if (bean.isShowProgressTips) {
            fragment?.hideLoading()
        }
        // Skipped when browserView() returns null, yet the success event below is still logged.
        browserView()?.let { bean.trigger(it, null, imageId) }
        val debugLog = DebugLogEvent.create()
        // The size is read here, before the finally block deletes the file.
        debugLog.params["size"] = FileUtil.getFileSize(File(filePath)).toString()
        debugLog.params["imageId"] = imageId.toString()
        debugLog.log(CommonLogPriority.P2, "/BrowserFragment/js/uploadImage/triggerSucceed")
        Logger.tag("UploadImageBeanHelper")
        Logger.logDebug("uploadImage $filePath onSuccess: $imageId")
    } catch (e: IOException) {
        reportStart(bean)
        val debugLog = DebugLogEvent.create()
        debugLog.params["errMsg"] = e.toString()
        debugLog.params["size"] = FileUtil.getFileSize(File(filePath)).toString()
        debugLog.log(CommonLogPriority.P0, "/BrowserFragment/js/uploadImage/triggerUploadFailed")
        Logger.tag("UploadImageBeanHelper")
        Logger.logException(e, "uploadImage $filePath onFailure")
    } finally {
        // This also runs when a non-IOException escapes, so the temporary file is cleaned up in
        // that case too.
        FileUtil.deleteFile(File(filePath))
    }
}

/*
 * Starts detection for a newly chosen photo. It clears the upload fields the view model holds from
 * an earlier pick, records the path as the one on display, and publishes a DETECTING state with a
 * loading cover. It then passes the path to ImageClipHelper.detect, along with a
 * DetectResultHandler that receives the result later. A null path, or the path already on display,
 * is ignored.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.pigeon.module.ai.career.upload.helpers.ImageClipHelper
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoContent
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoState
import kotlinx.coroutines.CoroutineScope

/**进行照片的检测
 * @param viewModel       [CareerUploadViewModel] - 页面的ViewModel
 * @param photoUrl  [String]                      - 待检测的图片路径
 */
internal class DetectPhotoTask(
    private val photoUrl: String?,
    private val viewModel: CareerUploadViewModel,
    private val contentType: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (photoUrl == null || photoUrl == viewModel.displayPath) {
            return
        }

        viewModel.run {
            // 图片重制后，重选生效!
            photoPath = null
            // If these were kept, an earlier photo's path or uploaded id would still be in place
            // for the new photo.
            uploadedImageId = null

            // 显示最后一次确定的路径信息!
            displayPath = photoUrl

            // 展示当前状态，主要展示图片和对应按钮!
            photoStateMutable.value = PhotoState.DETECTING
            mutableUploadState.value = PhotoContent(photoUrl, showLoading = true, showCover = true, defaultIcon = null)
        }

        // 添加上报逻辑
        val startTime = System.currentTimeMillis()

        // 处理检测逻辑!
        val handler = DetectResultHandler(photoUrl, viewModel, contentType, startTime)
        // startTime is taken just before detect, so the handler's logged duration covers only the
        // detection itself.
        ImageClipHelper.detect(photoUrl, handler)
    }
}

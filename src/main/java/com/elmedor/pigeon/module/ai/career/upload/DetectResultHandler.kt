/*
 * Receives the detection result for one path. It discards the result if the displayed path has
 * changed since detection started, so a stale result cannot overwrite a newer pick. Otherwise it
 * logs status, a success or failure code, the message and the elapsed milliseconds. It then
 * publishes the new state and either starts the upload with the image it got back or clears the
 * loading and cover flags.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoContent
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoItem
import com.elmedor.pigeon.module.ai.career.upload.models.PhotoState

/**处理检查后的结果
 * @param photoUrl [String] - 当前处理的图片路径
 */
internal class DetectResultHandler(
    private val photoUrl: String,
    private val viewModel: CareerUploadViewModel,
    private val contentType: String,
    private val startTime: Long,
) : (PhotoItem) -> Unit {
    override fun invoke(data: PhotoItem) {
        // displayPath is reassigned by each new DetectPhotoTask, so only the latest selection
        // passes this check.
        if (photoUrl != viewModel.displayPath) {
            return
        }
        // 上报请求结果回调!
        val tracker = FrogTracker.create()
        tracker.extra("contentType", contentType)
        tracker.extra("status", data.state)
        tracker.extra(
            "resultCode",
            if (data.state == PhotoState.RESULT_VALID) "success" else "failure"
        )
        tracker.extra("errMsg", data.extraInfo)
        val duration = System.currentTimeMillis() - startTime
        tracker.extra("duration", duration)
        tracker.log("/event/Genie/DreamBooth/UploadPage/PhotoDetectResult")

        viewModel.photoStateMutable.value = data.state

        // Upload starts only when the state is RESULT_VALID and imageUri is not blank. A blank uri
        // gets the same UI as a failure, although the valid state was already published above.
        val result = if (data.state == PhotoState.RESULT_VALID) {
            val imageUri = data.imageUri
            if (!imageUri.isNullOrBlank()) {
                // The returned imageUri is uploaded, not the original photoUrl.
                viewModel.uploadPhotos(imageUri)
                PhotoContent(imageUri, faceRect = data.faceRect, defaultIcon = null)
            } else {
                viewModel.uploadState.value.copy(showLoading = false, showCover = false, defaultIcon = false)
            }
        } else {
            viewModel.uploadState.value.copy(showLoading = false, showCover = false, defaultIcon = false)
        }

        viewModel.mutableUploadState.value = result
    }
}

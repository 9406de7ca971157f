/*
 * Sends the photo as a task request for the content type and reports the outcome. On success it
 * stores the returned id as the session fallback task id, logs success, clears the clip cache and
 * sends a WAITING event. An API error with code 403 logs coinFailure and shows the
 * not-enough-coins toast. Any other TutorApiException logs otherFailure with its code and message,
 * and other exceptions propagate.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.module.ai.career.CareerSession
import com.elmedor.pigeon.module.ai.career.R
import com.elmedor.pigeon.module.ai.career.models.AiCareerType
import com.elmedor.pigeon.module.ai.career.models.CareerEventHelper
import com.elmedor.pigeon.module.ai.career.upload.helpers.ImageClipHelper
import kotlinx.coroutines.CoroutineScope

/**执行照片上传任务
 * @param photoUrl      [String] - 上传的图片路径
 * @param contentType   [String] - 当前任务执行的类型
 */
internal class UploadTask(
    private val viewModel: CareerUploadViewModel,
    private val photoUrl: String,
    private val contentType: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val startTime = System.currentTimeMillis()
        try {
            // 发起网络请求
            val (id, finishedCount) = viewModel.repo.requestTask(photoUrl, contentType)
            CareerSession.fallbackTaskId = id
            // 上报上传成功!
            viewModel.trackTaskResult("success", SuccessLogger(startTime, finishedCount))
            // This is cleared only after a successful request, so a failed request leaves the
            // cache in place.
            ImageClipHelper.cache = null
            CareerEventHelper.send(AiCareerType.WAITING)
        } catch (exp: TutorApiException) {
            // 上报上传失败!
            if (exp.code == 403) {
                // A null logger means this result is tracked without extra fields.
                viewModel.trackTaskResult("coinFailure", null)
                ToastUtils.show(R.string.pigeon_ai_coin_not_enough_hint)
            } else {
                // 上报上传失败!
                viewModel.trackTaskResult("otherFailure", ErrorLogger(exp))
            }
        }

    }
}

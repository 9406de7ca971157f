/*
 * Logs the gender popup result, stores the status in viewModel.photoPath, then starts the upload.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.pigeon.infra.frog.FrogTracker

/**性别选择完成后处理
 * fragment - 父级页面实例
 */
internal class GenderSelectHandler(
    private val fragment: AiCareerUploadFragment,
) : (String?) -> Unit {
    override fun invoke(status: String?) {
        val viewModel = fragment.viewModel

        // 上报选择性别的事件!
        val tracker = FrogTracker.create()
        tracker.extra("status", status)
        tracker.log("/event/Genie/DreamBooth/GenderPopup/GenderSelectResult")

        // Must be set before startUpload so the upload sees the selected value.
        viewModel.photoPath = status
        viewModel.startUpload()
    }
}

/*
 * A no-argument callback that opens the fragment's image fetch in PICK_IMAGES mode.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.pigeon.module.imageviewer.base.model.ImageFetchType

/**点击上传照片后响应逻辑
 * fragment - 父级页面实例
 */
internal class PickImagesAction(
    private val fragment: AiCareerUploadFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.openImageFetch(ImageFetchType.PICK_IMAGES)
    }
}

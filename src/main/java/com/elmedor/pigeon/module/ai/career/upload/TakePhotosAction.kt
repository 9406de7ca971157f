/*
 * A no-argument callback that opens the fragment's image fetch in TAKE_PHOTOS mode.
 */
package com.elmedor.pigeon.module.ai.career.upload

import com.elmedor.pigeon.module.imageviewer.base.model.ImageFetchType

/**点击拍照后处理
 * fragment - 父级页面实例
 */
internal class TakePhotosAction(
    private val fragment: AiCareerUploadFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.openImageFetch(ImageFetchType.TAKE_PHOTOS)
    }
}

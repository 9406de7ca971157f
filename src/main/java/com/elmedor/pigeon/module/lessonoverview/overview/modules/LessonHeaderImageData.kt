/*
 * Holds the header image id, and null, empty or whitespace-only ids report no content.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

/**
 * 课程头部图片模块数据
 * 显示课程封面图
 */
data class LessonHeaderImageData(
    val imageId: String?
) : ModuleState {
    override fun hasContent(): Boolean = !imageId.isNullOrBlank()
}

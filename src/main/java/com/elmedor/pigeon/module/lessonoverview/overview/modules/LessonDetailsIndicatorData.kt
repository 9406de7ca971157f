/*
 * Wraps the details indicator description, and reports content even when detailDesc is null.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

/**
 * 课程详情指示器模块数据
 */
data class LessonDetailsIndicatorData(
    @JvmField val detailDesc: String?
) : ModuleState {
    override fun hasContent(): Boolean = true
}

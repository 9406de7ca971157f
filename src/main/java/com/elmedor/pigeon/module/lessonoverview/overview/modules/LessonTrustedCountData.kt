/*
 * Holds the trusted count text as a non-null string, and the module always reports content.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

/**
 * 课程信任数量模块数据
 * 显示信任该课程的人数
 */
data class LessonTrustedCountData(
    @JvmField val trustedCountText: String
) : ModuleState {
    override fun hasContent(): Boolean = true
}

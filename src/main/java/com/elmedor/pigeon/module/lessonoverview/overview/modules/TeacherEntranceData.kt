/*
 * Holds the teacher list, and hasContent returns true unconditionally, so an empty list still
 * reports content.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import com.elmedor.pigeon.model.common.teacher.TeacherDetail

/**
 * 教师入口模块数据
 */
data class TeacherEntranceData(
    val teachers: List<TeacherDetail>
) : ModuleState {
    override fun hasContent(): Boolean = true // 始终显示
}

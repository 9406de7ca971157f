/*
 * Holds the lesson name, next session start time, display labels and sales summary for the basic
 * info module.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import com.elmedor.pigeon.model.common.DisplayLabel
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay

/**
 * 课程基本信息模块数据
 * 包含课程名、时间、展示标签等
 */
data class LessonBasicInfoData(
    val lessonName: String? = "",
    val nextSessionStartTime: Long = 0,
    val displayLabels: List<DisplayLabel>? = null,
    val salesSummary: SalesSummaryDisplay? = null
) : ModuleState {
    /**
     * Always reports content, even when every field keeps its default.
     */
    override fun hasContent(): Boolean = true
}

/*
 * Carries the header data of an open live lesson: name, labels, sales summary, enrolled count and
 * sale end time.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

import com.elmedor.pigeon.model.common.DisplayLabel
import com.elmedor.pigeon.module.lesson.base.model.SalesSummaryDisplay

internal data class OpenLiveLessonBasicInfoData(
    val lessonName: String? = "",
    val displayLabels: List<DisplayLabel>? = null,
    val salesSummary: SalesSummaryDisplay? = null,
    val enrolledCount: Int = 0,
    val endSaleTime: Long = 0L
) : ModuleState {
    /**
     * Returns true whatever the fields hold, so this module always counts as having content.
     */
    override fun hasContent(): Boolean {
        return true
    }
}

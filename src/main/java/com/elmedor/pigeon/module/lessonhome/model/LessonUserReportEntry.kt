/*
 * Pairs a raw report type string with a URL and maps that string to a LessonUserReportType.
 */
package com.elmedor.pigeon.module.lessonhome.model

import com.elmedor.pigeon.common.model.BaseData

internal data class LessonUserReportEntry(
    private val type: String = "",
    var url: String = ""
) : BaseData() {

    /**
     * Compares the string against every enum value in turn, so an unknown or empty string falls
     * back to NONE.
     */
    val reportType: LessonUserReportType
        get() = LessonUserReportType.values().firstOrNull {
            it.value == type
        } ?: LessonUserReportType.NONE
}

/*
 * Lists the report kinds, each keyed by the string that LessonUserReportEntry matches its raw type
 * against.
 */
package com.elmedor.pigeon.module.lessonhome.model

enum class LessonUserReportType(internal val value: String) {

    NONE("notDisplay"),
    WEEKLY_REPORT("weeklyReport"),
    ANALYZE_REPORT("studyAnalyticsReport"),
    COURSE_REPORT("courseReport");

    companion object
}

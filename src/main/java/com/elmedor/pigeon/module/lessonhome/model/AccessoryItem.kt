/*
 * Defines the fixed set of accessory entries on the lesson home page. Each entry is a singleton
 * carrying an icon, a display title and two analytics event paths handed to BaseLessonModel. The
 * view builds its row from these objects and the click handler matches them by identity, so each
 * kind exists only once. Titles are resolved from string resources when an object is first
 * touched, since Kotlin initializes an object on first access.
 */
package com.elmedor.pigeon.module.lessonhome.model

import com.elmedor.android.common.util.getString
import com.elmedor.pigeon.module.lessonhome.LessonHomeDrawables
import com.bramenia.tutor.module.mycourse.StringResourceIds

/**
 * Each subclass passes a display event path as analyticsTitle and a click event path as
 * analyticsSubtitle, and a null path means that event is not logged.
 */
sealed class AccessoryItem(
    val iconRes: Int,
    val title2: String,
    analyticsTitle: String?,
    analyticsSubtitle: String?,
) : BaseLessonModel(analyticsTitle, analyticsSubtitle, null, 0) {
    /**
     * This entry has no display path, so showing it logs nothing.
     */
    object MaterialsItem : AccessoryItem(
        iconRes = LessonHomeDrawables.tutor_icon_course_information,
        title2 = getString(StringResourceIds.tutor_material_entry),
        analyticsTitle = null,
        analyticsSubtitle = "/click/LessonHomePage/CoursewareClick",
    )

    object StudyProgressItem : AccessoryItem(
        iconRes = LessonHomeDrawables.tutor_icon_study_progress,
        title2 = getString(StringResourceIds.tutor_course_study_progress),
        analyticsTitle = "/event/LessonHomePage/StudyProgressDisplay",
        analyticsSubtitle = "/click/LessonHomePage/StudyProgressClick",
    )

    object AnalyzeReportItem : AccessoryItem(
        iconRes = LessonHomeDrawables.tutor_icon_lesson_report,
        title2 = getString(StringResourceIds.tutor_user_report),
        analyticsTitle = "/event/LessonHomePage/AnalyzeReportEntrance/Display",
        analyticsSubtitle = "/click/LessonHomePage/AnalyzeReportEntrance",
    )

    object CourseReportItem : AccessoryItem(
        iconRes = LessonHomeDrawables.tutor_icon_lesson_report,
        title2 = getString(StringResourceIds.tutor_user_report),
        analyticsTitle = "/event/LessonHomePage/CourseReportDisplay",
        analyticsSubtitle = "/click/LessonHomePage/CourseReportClick",
    )

    object WeeklyReportItem : AccessoryItem(
        iconRes = LessonHomeDrawables.tutor_icon_weekly_report,
        title2 = getString(StringResourceIds.tutor_user_report),
        analyticsTitle = "/event/LessonHomePage/WeeklyReportEntrance/Display",
        analyticsSubtitle = "/click/LessonHomePage/WeeklyReportEntrance",
    )

    object ClassSpaceItem : AccessoryItem(
        iconRes = LessonHomeDrawables.tutor_icon_class_space,
        title2 = getString(StringResourceIds.tutor_course_class_space),
        analyticsTitle = "/event/LessonHomePage/ClassSpaceEntryDisplay",
        analyticsSubtitle = "/click/LessonHomePage/ClassSpaceEntry",
    )
}

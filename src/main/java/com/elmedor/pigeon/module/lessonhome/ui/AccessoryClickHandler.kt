/*
 * Turns taps and displays of accessory entries into analytics events and navigation calls on the
 * lesson home host, using the lesson's basic info for ids and report links.
 */
package com.elmedor.pigeon.module.lessonhome.ui

import com.elmedor.android.common.util.showToast
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.model.common.lesson.CourseType
import com.elmedor.pigeon.module.lessonhome.LessonHomeHost
import com.bramenia.tutor.module.mycourse.StringResourceIds
import com.elmedor.pigeon.module.lessonhome.model.AccessoryItem
import com.elmedor.pigeon.module.lessonhome.model.BaseLessonModel
import com.elmedor.pigeon.module.lessonhome.model.LessonBasicInfo

internal class AccessoryClickHandler(val host: LessonHomeHost, val basicInfo: LessonBasicInfo) : AccessoryClickCallback {
    override fun onAccessoryClick(item: BaseLessonModel) {
        // The click event is logged before navigating, and only when the item has a click path.
        item.subtitle?.let { trackClick(it, item) }
        when (item) {
            AccessoryItem.MaterialsItem -> {
                host.openMaterials(basicInfo.id)
            }

            AccessoryItem.StudyProgressItem -> {
                host.openStudyProgress(basicInfo.id)
            }

            // All three report kinds open the same report URL. A blank URL shows a toast instead,
            // and only the weekly item sets the flag passed to openUserReport.
            AccessoryItem.AnalyzeReportItem, AccessoryItem.CourseReportItem, AccessoryItem.WeeklyReportItem -> {
                if (basicInfo.userReportUrl.isBlank()) {
                    showToast(StringResourceIds.tutor_report_not_generated)
                } else {
                    host.openUserReport(basicInfo.userReportUrl, item == AccessoryItem.WeeklyReportItem)
                }
            }

            AccessoryItem.ClassSpaceItem -> {
                host.openClassSpace(basicInfo.classSpaceEntrance)
            }
        }
    }

    /**
     * Item extras are added first, then the course id and course type.
     */
    fun trackClick(event: String, item: BaseLessonModel) {
        val tracker = FrogTracker.create()
        item.extras?.forEach { (k, v) ->
            tracker.extra(k, v)
        }
        tracker.extra("courseId", basicInfo.id)
        tracker.extra("courseType", CourseType.frogValue(basicInfo.getCourseType()))
        tracker.log(event)
    }

    /**
     * Reuses the click logger with the item's title path, so display and click events carry the
     * same extras.
     */
    fun trackDisplay(item: BaseLessonModel) {
        item.title?.let { trackClick(it, item) }
    }
}

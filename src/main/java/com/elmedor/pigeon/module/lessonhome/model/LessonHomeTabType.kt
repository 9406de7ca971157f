/*
 * Lists the lesson-home tabs, each with a localized label, the type string sent in agenda queries,
 * a choice string and a numeric fragment tag id. The labels are read from resources when the enum
 * is first initialized.
 */
package com.elmedor.pigeon.module.lessonhome.model

import com.elmedor.android.common.util.ResourceUtils
import com.bramenia.tutor.module.mycourse.StringResourceIds

enum class LessonHomeTabType(
    val value: String,
    val type: String,
    val frogChoice: String,
    val fragmentTagId: Long
) {

    UNKNOWN(
        "",
        "",
        "",
        1001
    ),
    SCHEDULED(
        ResourceUtils.getString(StringResourceIds.tutor_label_incoming_class),
        "scheduleList",
        "finished",
        1002
    ),
    FINISHED(
        ResourceUtils.getString(StringResourceIds.tutor_label_finished_class),
        "finishList",
        "scheduled",
        1003
    );

    companion object {

        /**
         * Holds SCHEDULED and FINISHED in that order and leaves out UNKNOWN.
         */
        @JvmField
        val tabs = arrayOf(
            SCHEDULED, FINISHED
        )
    }
}

package com.elmedor.pigeon.module.lessonhome

import com.elmedor.pigeon.model.common.user.ClassSpaceEntrance

/** The lesson home page's side of its entries row: the pages that the entries open. */
interface LessonHomeHost {
    fun openMaterials(lessonId: Int)

    fun openStudyProgress(lessonId: Int)

    /** Opens the user's report page; [weekly] for the weekly report. */
    fun openUserReport(url: String, weekly: Boolean)

    fun openClassSpace(entrance: ClassSpaceEntrance?)
}

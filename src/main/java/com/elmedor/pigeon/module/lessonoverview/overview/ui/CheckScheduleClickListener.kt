package com.elmedor.pigeon.module.lessonoverview.overview.ui

import android.view.View

/** The bottom bar's button of a purchased lesson: its schedule. */
class CheckScheduleClickListener(
    private val bar: LessonOverviewBottomBar,
    private val actions: LessonOverviewActions,
    private val model: LessonOverviewBottomBarModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        actions.checkSchedule(model)
    }
}

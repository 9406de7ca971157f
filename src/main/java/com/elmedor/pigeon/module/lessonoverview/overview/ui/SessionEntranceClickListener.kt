package com.elmedor.pigeon.module.lessonoverview.overview.ui

import android.view.View

/** The bottom bar's sessions entrance of an open live class. */
class SessionEntranceClickListener(
    private val bar: LessonOverviewBottomBar,
    private val actions: LessonOverviewActions,
    private val model: LessonOverviewBottomBarModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        actions.openSessions(model)
    }
}

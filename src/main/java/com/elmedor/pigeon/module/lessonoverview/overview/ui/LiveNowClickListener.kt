package com.elmedor.pigeon.module.lessonoverview.overview.ui

import android.view.View

/** The bottom bar's "live now" button: enters the open room. */
class LiveNowClickListener(
    private val bar: LessonOverviewBottomBar,
    private val model: LessonOverviewBottomBarModel,
    private val actions: LessonOverviewActions
) : View.OnClickListener {
    override fun onClick(v: View) {
        actions.enterLive(model)
    }
}

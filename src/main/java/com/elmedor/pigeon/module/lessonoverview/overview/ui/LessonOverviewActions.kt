package com.elmedor.pigeon.module.lessonoverview.overview.ui

/** What the lesson page's bottom bar asks of its page. */
interface LessonOverviewActions {
    /** The tracking parameters of the page's events. */
    fun params(): Map<String, Any?>

    fun enroll()

    fun enterLive(model: LessonOverviewBottomBarModel)

    fun openSessions(model: LessonOverviewBottomBarModel)

    fun checkSchedule(model: LessonOverviewBottomBarModel)
}

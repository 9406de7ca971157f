package com.elmedor.pigeon.module.lessonhome.agenda

import com.elmedor.pigeon.module.lesson.feedback.fault.ui.FaultFeedbackKeyFrom

/** The pages that the lesson home's agenda cards open. */
interface LessonHomeView {
    /** Shows the team [teamId] as chosen; [oldTeamId] is the lesson's team. */
    fun selectTeam(teamId: Int, oldTeamId: Int)

    /** Opens a finished episode. */
    fun openEpisodeReview(episodeId: Int)

    /** Opens an episode that is open or yet to come. */
    fun openEpisode(lessonId: Int, episodeId: Int)

    fun openJamPage(url: String?)

    fun openJamReport(url: String?)

    fun openHomework(url: String)

    fun openFaultFeedback(lessonId: Int, keyFrom: FaultFeedbackKeyFrom)
}

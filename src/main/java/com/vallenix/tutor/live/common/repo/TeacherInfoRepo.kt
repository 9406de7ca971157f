package com.vallenix.tutor.live.common.repo

/** What the live room shows about its teacher on the teacher's video card. */
data class TeacherInfo(val teacherId: Int, val label: String?)

/**
 * The teacher info of the room being entered, kept for the room's lifetime. The room screen names
 * the episode and teacher when it enters and clears them when it leaves; the teacher video card
 * queues its callback until the info is there. The tree holds no request for this info, so load
 * records which teacher is asked for and the card keeps its default label.
 */
object TeacherInfoRepo {
    @JvmField
    var teacherInfo: TeacherInfo? = null

    @JvmField
    var episodeId: Int? = null

    @JvmField
    var teacherId: Int = 0

    @JvmField
    val pendingCallbacks: MutableList<(TeacherInfo) -> Unit> = mutableListOf()

    @JvmStatic
    fun load(episodeId: Int?, teacherId: Int) {
        this.episodeId = episodeId
        this.teacherId = teacherId
        if (teacherInfo?.teacherId != teacherId) {
            teacherInfo = null
        }
    }
}

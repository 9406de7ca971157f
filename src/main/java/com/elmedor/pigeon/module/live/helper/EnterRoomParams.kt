package com.elmedor.pigeon.module.live.helper

/**
 * One request to enter an episode's room, as the enter route reads it from its query: the room's
 * key, and how long the entry has taken since the route began it.
 */
class EnterRoomParams(
    val lessonId: Int,
    @JvmField val episodeId: Int,
    val isReplay: Boolean,
    val gradeId: Int,
    /** The route opened when the room is left (exitLiveTargetUrl). */
    val entrySource: String,
    val launchFrom: String
) {
    /** When the route began the entry (ms); 0 before. */
    var startTime: Long = 0L

    /** lesson, episode and grade: the key of the episode's room. */
    fun roomKey(): Triple<Int, Int, Int> = Triple(lessonId, episodeId, gradeId)

    /** The room's key and whether the replay is entered: one pending entry each. */
    fun key(): Pair<Triple<Int, Int, Int>, Boolean> = Pair(roomKey(), isReplay)

    /** Milliseconds since the entry began, 0 before it began. */
    fun duration(): Long = if (startTime > 0) System.currentTimeMillis() - startTime else 0L
}

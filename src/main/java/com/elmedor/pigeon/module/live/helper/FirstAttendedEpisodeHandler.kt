package com.elmedor.pigeon.module.live.helper

import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.module.live.router.EnterRoomRouter

/**
 * Logs the user's first live class once: when the server names this episode as the first one the
 * user attended, "/event/firstEnterClassroom" is logged; any answer marks the user's flag so that
 * the lookup is not made again.
 */
class FirstAttendedEpisodeHandler(
    private val episodeId: Int,
    private val lessonId: Int,
    private val courseType: String,
    private val launchFrom: String,
    private val prefStore: PrefStore,
    private val loggedKey: String
) {
    fun handle(firstAttendedEpisodeId: Int) {
        if (firstAttendedEpisodeId == episodeId) {
            EnterRoomRouter.logEvent("/event/firstEnterClassroom", lessonId, episodeId, courseType, launchFrom)
        }
        prefStore.putBoolean(loggedKey, true)
    }
}

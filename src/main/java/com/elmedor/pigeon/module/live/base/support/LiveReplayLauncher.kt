package com.elmedor.pigeon.module.live.base.support

import com.elmedor.pigeon.model.common.episode.Episode

/**
 * Opens an episode's replay room: online by its uri, or from its finished offline download.
 */
interface LiveReplayLauncher {
    fun withLaunchContext(context: Any?): LiveReplayLauncher

    fun setPastReplay(past: Boolean): LiveReplayLauncher

    fun withEpisode(episode: Episode): LiveReplayLauncher

    fun withLessonId(lessonId: Int): LiveReplayLauncher

    fun setOfflineMode(offline: Boolean): LiveReplayLauncher

    fun build(): LiveReplayLauncher

    /** False when there is no episode to open. */
    fun launchByUri(launchFrom: String?): Boolean

    fun launchOffline(launchFrom: String?): Boolean
}

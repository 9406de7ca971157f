package com.vallenix.tutor.live.helper

/** What the offline replay upgrade asks of the host's offline cache. */
interface OfflineReplayDelegate {
    fun onEpisodeUpgraded(episodeId: Int)

    suspend fun getCompletedEpisodeIds(): List<Int>
}

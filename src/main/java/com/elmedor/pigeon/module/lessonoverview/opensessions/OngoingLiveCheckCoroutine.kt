package com.elmedor.pigeon.module.lessonoverview.opensessions

import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem

/** Calls the live service for every item whose live is ongoing. */
class OngoingLiveCheckCoroutine(
    private val items: List<OpenSessionItem>,
    private val presenter: OpenSessionsPresenter
) {
    suspend fun run() {
        val p = presenter
        // Items are checked in list order, and an empty list makes no calls.
        for (item in items) {
            // Every ongoing item gets its own join call, so several ongoing items make several
            // calls.
            if (item.isLiveOngoing()) {
                // The second parameter keeps its default value
                Mediator.get(LiveService::class.java).joinLive(
                    item.episodeId,
                    currentEpisodeId = p.currentEpisodeId,
                    source = "/openSessions"
                )
            }
        }
    }
}

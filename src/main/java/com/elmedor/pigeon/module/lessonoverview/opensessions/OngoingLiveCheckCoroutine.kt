package com.elmedor.pigeon.module.lessonoverview.opensessions

import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.module.lessonoverview.opensessions.data.OpenSessionItem

/** Calls the live service for the first item whose live is ongoing. */
class OngoingLiveCheckCoroutine(
    private val items: List<OpenSessionItem>,
    private val presenter: OpenSessionsPresenter
) {
    suspend fun run() {
        val p = presenter
        // Items are checked in list order, and an empty list makes no calls.
        for (item in items) {
            // Only the first ongoing item is joined, so several ongoing items make one call.
            if (item.isLiveOngoing()) {
                // The second parameter keeps its default value
                Mediator.get(LiveService::class.java).joinLive(
                    item.episodeId,
                    currentEpisodeId = p.currentEpisodeId,
                    source = "/openSessions"
                )
                break
            }
        }
    }
}

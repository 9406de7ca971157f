package com.elmedor.pigeon.module.live.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * What the live host runs in the router's lifecycle scope after a room entry failed for good: the
 * episode of that entry is fetched again (caches first), so that the next entry finds it fresh.
 */
class LiveHelperJob(private val params: EnterRoomParams) {

    fun launchIn(scope: CoroutineScope): Job = scope.launch {
        LiveRoomHelper.fetchEpisode(params)
    }
}

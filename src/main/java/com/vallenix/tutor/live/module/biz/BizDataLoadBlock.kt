package com.vallenix.tutor.live.module.biz

import kotlinx.coroutines.CoroutineScope

/**
 * The room's start-up load of the biz domains: launched by the live room with the episode and the
 * number of retries (the third argument is the launch's own continuation slot, unused).
 */
class BizDataLoadBlock(
    private val episodeId: Int,
    private val retryCount: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fetchDomainsCoroutine(episodeId, retryCount)
    }
}

/*
 * Fetches the next 20 generated stories from the presenter's cursor and logs the result. It then
 * advances the cursor and prepends only assistant-role stories to the fragment.
 */
package com.elmedor.pigeon.module.genie

import com.elmedor.common.network.model.TutorApiException

class GeniePreloadSuspendLambda(private val owner: GeniePresenter) {
    suspend fun invoke() {
        try {
            val envelope = owner.repo.fetchGeneratedStories(owner.cursor, 20)
            owner.logEvent(
                "preload/success",
                owner.cursor,
                message = owner.cursor + ", " + envelope.endCursor + ", " + "ids:" + envelope.list.map { it.id }.joinToString()
            )
            // The cursor moves only after a successful fetch and log.
            owner.cursor = envelope.endCursor
            owner.fragment?.prependStoryList(envelope.list.filter { it.chatRole == "assistant" })
        } catch (e: TutorApiException) {
            owner.logEvent("preload/failed", owner.cursor, message = e.message)
        } finally {
            // preloadJob is cleared on every outcome, including exceptions not caught here.
            owner.preloadJob = null
        }
    }
}

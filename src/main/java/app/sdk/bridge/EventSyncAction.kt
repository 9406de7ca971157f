/*
 * Runs the AnalyticsTracker's event sync through the SDK factory, logging any exception instead of
 * letting it reach the caller.
 */
package app.sdk.bridge

import sdk.logging.Logger

internal object EventSyncAction {
    suspend operator fun invoke() {
        try {
            Logger.log("PpeInternal", "syncing events", null)

            val tracker = SdkController.instance.get(AnalyticsTracker::class.java)
            tracker.syncEvents()

        } catch (e: Exception) {
            Logger.log("PpeInternal", "failure in event api", e)
        }
    }
}

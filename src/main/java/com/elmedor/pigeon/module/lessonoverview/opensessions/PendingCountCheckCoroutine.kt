package com.elmedor.pigeon.module.lessonoverview.opensessions

/** Refreshes depending on whether the pending count is positive. */
class PendingCountCheckCoroutine(
    private val presenter: OpenSessionsPresenter
) {
    suspend fun run() {
        // A zero or negative count refreshes with the pending flag cleared.
        val hasPending = presenter.pendingCount > 0
        presenter.refreshPending(hasPending)
    }
}

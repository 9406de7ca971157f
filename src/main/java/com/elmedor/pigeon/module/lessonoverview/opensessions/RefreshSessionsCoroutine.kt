package com.elmedor.pigeon.module.lessonoverview.opensessions

/** Refreshes with the pending flag set. */
class RefreshSessionsCoroutine(
    private val presenter: OpenSessionsPresenter
) {
    suspend fun run() {
        // Always passes true, unlike PendingCountCheckCoroutine, which checks the count first.
        presenter.refreshPending(true)
    }
}

package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import com.elmedor.pigeon.model.common.product.Product

/**
 * What the open sessions page's coroutines read from and hand to its presenter.
 */
interface OpenSessionsUiListener {
    /** Number of bookings still waiting for the backend's answer. */
    val pendingCount: Int

    /** Episode whose live room the user is in, 0 for none. */
    val currentEpisodeId: Int

    fun refreshPending(pending: Boolean)

    fun handleProduct(product: Product)
}

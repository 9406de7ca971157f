package com.elmedor.pigeon.module.payment.ui

import com.elmedor.pigeon.infra.frog.FrogTracker

/** The order confirm page as its parts see it: the tracker, with the order's fields, that their events go through. */
fun interface OrderConfirmPage {
    fun pageId(): FrogTracker
}

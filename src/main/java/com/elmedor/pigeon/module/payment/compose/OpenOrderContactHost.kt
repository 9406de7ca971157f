/*
 * Builds the composable content for a ComposeView that shows the contact card, with its events
 * routed to the confirm page.
 */
package com.elmedor.pigeon.module.payment.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

import com.elmedor.pigeon.module.payment.ui.OrderConfirmPage

/**
 * A fresh listener is created each time the returned lambda composes, capturing page for tracking
 * and composeView for its context.
 */
fun openOrderContactContent(
    entry: OpenOrderContactEntry,
    page: OrderConfirmPage,
    composeView: ComposeView
): @Composable () -> Unit = {
    OpenOrderContactSection(
        entry = entry,
        listener = OpenOrderContactListener(page, composeView)
    )
}

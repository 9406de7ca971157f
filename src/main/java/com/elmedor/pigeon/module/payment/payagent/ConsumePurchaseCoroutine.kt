package com.elmedor.pigeon.module.payment.payagent

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.consumePurchase

import kotlinx.coroutines.coroutineScope

/**
 * Consumes the purchase described by [params] through the billing client.
 */
internal suspend fun PlayBillingPayAgent.consumePurchaseCoroutine(
    params: ConsumeParams
) = coroutineScope<ConsumeResult> {
    val client = billingClient
    // Suspends until the billing client reports the consume result, which is returned to the
    // caller as is.
    client.consumePurchase(params)
}

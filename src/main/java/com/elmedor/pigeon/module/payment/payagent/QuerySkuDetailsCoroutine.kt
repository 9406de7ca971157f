package com.elmedor.pigeon.module.payment.payagent

import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails

import kotlinx.coroutines.coroutineScope

/**
 * Queries the SKU details described by [params] through the billing client.
 */
internal suspend fun PlayBillingPayAgent.querySkuDetailsCoroutine(
    params: SkuDetailsParams.Builder
) = coroutineScope<SkuDetailsResult> {
    val client = billingClient
    // The caller passes a builder and it is built here; this suspends until the billing client
    // returns the SKU details result.
    client.querySkuDetails(params.build())
}

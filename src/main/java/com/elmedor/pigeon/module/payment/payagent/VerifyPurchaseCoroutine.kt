/*
 * Handles updated purchases by checking the first one, asking the backend to verify its token, and
 * consuming it only when the backend returns code 0. A missing purchase, a pending purchase or a
 * blank product id stops before any network call. Each failure path logs and calls
 * notifyPurchaseFailure with its own reason string.
 */
package com.elmedor.pigeon.module.payment.payagent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException

/**
 * verifyPurchase with Tutor backend and try to consume purchase product
 */
internal suspend fun PlayBillingPayAgent.verifyPurchaseCoroutine(
    purchases: List<Purchase>?
){
    val logger = Logger2
    // Only the first purchase is examined; a null list and an empty list both end here.
    val purchaseNull = purchases?.firstOrNull()
    if (purchaseNull == null) {
        logger.tag("PlayBillingPayAgent")
        logger.warn("purchase updated with empty first purchase item.")
        notifyPurchaseFailure(6,"emptyFirstPurchaseItem")
        return
    }
    if (purchaseNull.purchaseState == Purchase.PurchaseState.PENDING){
        logger.tag("PlayBillingPayAgent")
        logger.info("purchase updated with pending status.")
        notifyPurchaseFailure(6,"purchaseUpdatedWithPending")
        return
    }
    val productId = when{
        billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode == BillingClient.BillingResponseCode.OK -> {
            purchaseNull.products.firstOrNull()
        }

        else -> {
            purchaseNull.products.firstOrNull()
        }
    }
    // isNullOrBlank covers a purchase with no products as well as an empty or whitespace id.
    if(productId.isNullOrBlank()){
        // verify purchase failed
        logger.tag("PlayBillingPayAgent")
        logger.info("purchase updated without valid sku.")
        notifyPurchaseFailure(6,"purchasedWithoutValidProduct")
        return
    }
    try {
        // verifyPurchase
        val commerceApi = commerceApiLazy.value
        val orderId = orderInfo.openOrder.id
        val outTradeNo = purchaseNull.purchaseToken
        // Sent as an empty string when launchBillingFlowCoroutine never stored a token.
        val pendingToken = this.pendingToken ?: ""
        val verifyTokenFunction = commerceApi.verifyPlayBillingToken2(orderId, productId, outTradeNo, pendingToken)
        val resultCode = verifyTokenFunction.code
        // A nonzero code becomes part of the failure reason; for example, code 3 gives
        // verifyTokenError3.
        if (resultCode == 0) {
            consumePurchase(purchaseNull.purchaseToken, productId)
        } else {
            logger.tag("PlayBillingPayAgent")
            logger.warn("verifyTokenFailed resultCode=$resultCode, productId =$productId")
            notifyPurchaseFailure(6,"verifyTokenError$resultCode")
        }
    } catch (e: TutorApiException) {
        logger.tag("PlayBillingPayAgent")
        logger.error(e,"verifyTokenFailed, productId =$productId")
        notifyPurchaseFailure(6,"verifyTokenFailed")
    }
}

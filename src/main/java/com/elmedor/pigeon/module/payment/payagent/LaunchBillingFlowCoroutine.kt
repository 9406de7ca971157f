/*
 * Fetches the backend product for the open order, turns it into Play Billing details and opens the
 * purchase sheet from the fragment's activity. Each step logs and returns early on failure, so
 * later steps run only after earlier ones succeed. On success it stores the backend's outTradeNo
 * in pendingToken, which verifyPurchaseCoroutine later sends along with the purchase token.
 */
package com.elmedor.pigeon.module.payment.payagent

import com.android.billingclient.api.BillingClient
import com.elmedor.common.log.Logger2
import com.elmedor.common.network.model.TutorApiException

/**
 * Fetches the Play Billing product of the order and launches the billing flow for it.
 */
internal suspend fun PlayBillingPayAgent.launchBillingFlowCoroutine(){

    val logger = Logger2
    val productInfo = try {
        val commerceApi = commerceApiLazy.value
        // A missing coupon is sent as id 0.
        commerceApi.fetchPlayBillingProduct(orderInfo.openOrder.id, orderInfo.coupon?.id ?: 0)
    } catch (e: TutorApiException) {
        logger.tag("PlayBillingPayAgent")
        logger.error(e,"getPlayBillingProductInfo, orderId=${orderInfo.openOrder.id}")
        showPaymentError(6,"getPlayBillingProductInfo",e)
        return
    }
    // The product-details query is used when the client reports support for that feature,
    // otherwise the SKU-details query; either one may return null.
    val productDetail = when{
        billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode == BillingClient.BillingResponseCode.OK -> {
            PlayBillingPayAgent.queryProductDetails(this, productInfo)
        }

        else -> {
            PlayBillingPayAgent.querySkuDetails(this, productInfo)
        }
    }
    if (productDetail == null){
        logger.tag("PlayBillingPayAgent")
        logger.warn("query sku detail received empty result orderId=${orderInfo.openOrder.id}")
        showPaymentError(6,"emptyFirstSkuDetails", null)
        return
    }
    logger.tag("PlayBillingPayAgent")
    logger.info("query sku detail received result:, orderId=${orderInfo.openOrder.id}")
    val finalOutTradeNo = productInfo.outTradeNo
    // The fragment may be detached; in that case it returns after logging, without calling
    // showPaymentError.
    val activity = fragment.activity
    if (activity == null){
        logger.tag("PlayBillingPayAgent")
        logger.warn("activity of fragment is null when launchBillingFlow")
        return
    }
    val billingResult = billingClient.launchBillingFlow(activity, productDetail)
    val code = billingResult.responseCode
    when(code) {
        BillingClient.BillingResponseCode.OK -> {
            // Stored only when the flow launches, so verification can match the purchase to this
            // backend trade number.
            pendingToken = finalOutTradeNo
            callback?.onPayProcessing(orderInfo.openOrder)
            logger.tag("PlayBillingPayAgent")
            logger.info("launch billing flow succeed.")
        }
        BillingClient.BillingResponseCode.USER_CANCELED ->{
            logger.tag("PlayBillingPayAgent")
            logger.info("launch billing flow cancelled.")
            showPaymentError(code,"launchBillingFlowCanceled", null)
        }
        else -> {
            logger.tag("PlayBillingPayAgent")
            logger.info("launch billing flow failed, code: ${code}.")
            showPaymentError(code,"launchBillingFlowFailed" , null)
        }
    }
}

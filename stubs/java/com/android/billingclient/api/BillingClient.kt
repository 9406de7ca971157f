// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by Maven Central):
// only the members the app calls. Purchases answer USER_CANCELED unless a test calls
// BillingClient.payNextPurchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * A store with no payment service behind it: every product exists, connecting succeeds, and a
 * purchase flow ends as cancelled by the user, unless a test called [payNextPurchase] first.
 */
class BillingClient private constructor(
    private val purchasesListener: PurchasesUpdatedListener?
) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object FeatureType {
        const val PRODUCT_DETAILS = "fff"
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enableUserChoiceBilling(listener: UserChoiceBillingListener) = this
        fun build() = BillingClient(listener)
    }

    private val main = Handler(Looper.getMainLooper())
    private val consumed = mutableSetOf<String>()

    fun startConnection(listener: BillingClientStateListener) {
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, "")) }
    }

    fun endConnection() {}

    fun isFeatureSupported(feature: String): BillingResult =
        BillingResult(if (feature == FeatureType.PRODUCT_DETAILS) BillingResponseCode.OK else BillingResponseCode.DEVELOPER_ERROR, "")

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val list = params.products.filter { it.productId != null }
            .map { ProductDetails(it.productId!!, it.productType ?: ProductType.INAPP) }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), list.toMutableList())
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val list = params.skus.map { SkuDetails(it, params.type ?: SkuType.INAPP) }
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK, ""), list.toMutableList())
    }

    /** Reports the purchase to the listener: cancelled, or bought when a test paid for it. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val token = nextPurchaseToken
        nextPurchaseToken = null
        main.post {
            if (token == null) {
                purchasesListener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "cancelled"), null)
            } else {
                purchasesListener?.onPurchasesUpdated(
                    BillingResult(BillingResponseCode.OK, ""),
                    mutableListOf(Purchase(token, params.productIds, Purchase.PurchaseState.PURCHASED))
                )
            }
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    /** Consumes a token once; an unknown or used token is ITEM_NOT_OWNED. */
    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val token = params.purchaseToken ?: ""
        val owned = token in paidTokens && consumed.add(token)
        listener.onConsumeResponse(BillingResult(if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED, ""), token)
    }

    companion object {
        private var nextPurchaseToken: String? = null
        private val paidTokens = mutableSetOf<String>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** For tests only: the next purchase flow is paid and yields this purchase token. */
        @JvmStatic
        fun payNextPurchase(purchaseToken: String) {
            nextPurchaseToken = purchaseToken
            paidTokens.add(purchaseToken)
        }
    }
}

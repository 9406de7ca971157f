// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by Maven Central):
// only the members the app calls. Purchases answer USER_CANCELED unless a test calls
// BillingClient.payNextPurchase.
package com.android.billingclient.api

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface UserChoiceBillingListener {
    fun userSelectedAlternativeBilling(userChoiceDetails: UserChoiceDetails)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

class UserChoiceDetails(val externalTransactionToken: String)

class ProductDetails(val productId: String, val productType: String)

class SkuDetails(val sku: String, val type: String)

/** A purchase of the given products; its token is what the app verifies and consumes. */
class Purchase(val purchaseToken: String, val products: List<String>, val purchaseState: Int) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

/** billing-ktx results and suspend calls. */
data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    var result: ConsumeResult? = null
    consumeAsync(params) { billingResult, token -> result = ConsumeResult(billingResult, token) }
    return result!!
}

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    var result: SkuDetailsResult? = null
    querySkuDetailsAsync(params) { billingResult, list -> result = SkuDetailsResult(billingResult, list) }
    return result!!
}

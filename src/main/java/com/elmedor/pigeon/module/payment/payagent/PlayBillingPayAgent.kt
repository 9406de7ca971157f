/*
 * Runs a single in-app purchase through the Play Billing client for one order and reports the
 * outcome to the agent's callbacks and the debug log. All agents share one static BillingClient.
 * Its purchase and user-choice events go through two static listener fields, and startConnection
 * points those fields at the current agent. After a successful connection, product details are
 * queried and turned into BillingFlowParams for the flow. Purchase updates store a token that
 * consumePurchase can consume. Every outcome ends in finishPayment, which clears the per-payment
 * state and logs the result code and message.
 */
package com.elmedor.pigeon.module.payment.payagent

import android.annotation.SuppressLint
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.UserChoiceBillingListener
import com.android.billingclient.api.UserChoiceDetails
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.common.log.Logger
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.payment.api.CommerceApi
import com.elmedor.pigeon.module.payment.pay.PlayBillingProductInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The agent listens for purchase updates and user-choice billing. These events arrive from the
 * shared client only while the static forwarding fields point at this agent.
 */
class PlayBillingPayAgent(
    orderInfo: PayOrderInfo,
    fragment: BaseFragment,
    callback: PayAgentCallback?,
    private val messages: List<String>?,
    private val resultCallback: ((String, List<String>?) -> Unit)?
) : AbstractPayAgent(orderInfo, fragment, callback), PurchasesUpdatedListener,
    UserChoiceBillingListener {
    /**
     * Lazy, so the same observer instance is both added in init and removed in finishPayment. It
     * also detaches itself when the fragment's lifecycle is destroyed.
     */
    private val lifecycleObserver by lazy {
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                fragment.lifecycle.removeObserver(this)
            }
        }
    }
    /**
     * The client is built only when no shared instance exists, and later agents reuse it. Any
     * listener set here forwards to the static fields rather than capturing this agent. This keeps
     * callbacks reaching whichever agent last called startConnection. requireActivity throws if
     * the fragment is not attached when this is first read.
     */
    internal val billingClient: BillingClient by lazy {
        var instance = sharedBillingClient
        if (instance == null) {
            val builder = BillingClient.newBuilder(fragment.requireActivity())
                .enablePendingPurchases()
                .setListener { billingResult, purchases ->
                    activePurchasesListener?.onPurchasesUpdated(billingResult, purchases)
                }
            // User choice billing is only offered when there are messages to show.
            if (!messages.isNullOrEmpty()) {
                // This is decided only when the shared client is first built. Whether user-choice
                // billing is on therefore depends on the messages of the agent that built it, not
                // on later agents.
                builder.enableUserChoiceBilling { userChoiceDetails ->
                    activeStateListener?.userSelectedAlternativeBilling(userChoiceDetails)
                }
            }
            // The new client is stored in the companion so that later agents skip building their
            // own.
            instance = builder.build()
            sharedBillingClient = instance
        }
        instance
    }

    internal val commerceApiLazy = lazy { CommerceApi() }

    /**
     * Set by finishPayment and only read in the disconnect log.
     */
    private var paymentFinished: Boolean = false

    /**
     * Holds the token of the last purchase in the most recent successful update. It is cleared to
     * null by finishPayment.
     */
    internal var pendingToken: String? = null

    init {
        fragment.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Called through activeStateListener when the user picks alternative billing. It logs a result
     * with a fixed code and forwards the external transaction token with this agent's messages.
     */
    override fun userSelectedAlternativeBilling(userChoiceDetails: UserChoiceDetails) {
       val debugEvent = DebugLogEvent.create().apply {
            params["orderId"] = orderInfo.openOrder.id.toString()
            params["courseType"] = orderInfo.openOrder.courseType?.type.toString()
            params["resultCode"] = "301"
            // joinToString separates the messages with ", ", so ["a","b"] logs as "a, b". Null
            // messages log the text "null".
            params["errMsg"] = messages?.joinToString().toString()
        }
        debugEvent.params.toString()
        debugEvent.log(CommonLogPriority.P2,"PlayBillingPayAgent/PayResult")
        resultCallback?.invoke(userChoiceDetails.externalTransactionToken,messages)
    }

    /**
     * Invoked through activePurchasesListener, which finishPayment clears, so updates after a
     * finished payment reach no agent. A cancelled purchase and any other non-OK code both end the
     * payment through notifyPurchaseFailure, but with different message prefixes.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Token storage runs in the fragment's lifecycleScope, so it is dropped if the
                // fragment is already destroyed.
                fragment.lifecycleScope.launch { onPurchasesUpdatedInternal(purchases) }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Logger.tag(TAG)
                Logger.debug("purchase updated with user cancelled.")
                notifyPurchaseFailure(
                    billingResult.responseCode, "purchaseUpdateCanceled:" + billingResult.debugMessage
                )
            }
            else -> {
                Logger.tag(TAG)
                Logger.debug("purchase updated with non-ok result, code: ${billingResult.responseCode}.")
                notifyPurchaseFailure(
                    billingResult.responseCode,
                    "purchaseUpdateFailed:" + billingResult.debugMessage
                )
            }
        }
    }
    private suspend fun onPurchasesUpdatedInternal(purchases: MutableList<Purchase>?) {
        // A null list leaves pendingToken unchanged. For a list of several purchases, only the
        // last token is kept.
        if(purchases == null) return
        for (purchase in purchases) {
            pendingToken = purchase.purchaseToken
        }
    }
    override fun startConnection() {
        // Both static fields must point here before connecting, because the shared client delivers
        // its events only through them.
        activeStateListener = this
        activePurchasesListener = this

        Logger.tag(TAG)
        Logger.debug("billing client starts connection...")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.tag(TAG)
                    Logger.debug("billingClient connection finished ok")
                    // The flow starts only after setup reports OK. It runs in the fragment's
                    // lifecycleScope, so it is cancelled with the fragment.
                    fragment.lifecycleScope.launch { launchBillingFlowCoroutine() }
                } else {
                    Logger.tag(TAG)
                    Logger.error("billingClient connection finished error code=${billingResult.responseCode}")

                    // With no exception the logged message reads "setupBillingFinished; null,
                    // null".
                    showPaymentError(billingResult.responseCode, "setupBillingFinished", null)
                }
            }

            // A disconnect is only logged. No retry or failure callback follows.
            override fun onBillingServiceDisconnected() {
                Logger.tag(TAG)
                Logger.debug("billing service connection disconnected paymentFinished=$paymentFinished")
            }
        })
    }

    /**
     * Builds the log text as "function; code, message", writing "null" for any part the exception
     * does not supply. It finishes the payment before posting onPayFailed to the UI thread. If the
     * fragment has no activity, the callback is skipped.
     */
    fun showPaymentError(
        responseCode: Int,
        function: String,
        exception: TutorApiException? = null
    ) {
        finishPayment(
            responseCode,
            "${function}; ${exception?.code ?: "null"}, ${exception?.getErrorMessage() ?: "null"}"
        )
        fragment.activity?.runOnUiThread {
            callback?.onPayFailed(orderInfo.openOrder)
        }
    }

    /**
     * Ends the payment in every path. It clears the token, stops purchase updates from reaching
     * this agent, and detaches the lifecycle observer. activeStateListener is left in place, so it
     * keeps pointing here until another agent connects.
     */
    fun finishPayment(responseCode: Int, debugMessage: String) {
        pendingToken = null
        activePurchasesListener = null
        paymentFinished = true
        fragment.lifecycle.removeObserver(lifecycleObserver)
        val debugEvent = DebugLogEvent.create().apply {
            params["orderId"] = orderInfo.openOrder.id.toString()
            params["courseType"] = orderInfo.openOrder.courseType?.type.toString()
            params["resultCode"] = responseCode.toString()
            params["errMsg"] = debugMessage
        }
        debugEvent.params.toString()
        debugEvent.log(CommonLogPriority.P2,"PlayBillingPayAgent/PayResult")
    }

    /**
     * Unlike showPaymentError, this posts the failure callback first and then finishes the
     * payment. If the fragment has no activity, only finishPayment runs.
     */
    fun notifyPurchaseFailure(responseCode: Int, debugMessage: String) {
        fragment.activity?.runOnUiThread {
            callback?.onPayFailed(orderInfo.openOrder)
        }
        finishPayment(responseCode, debugMessage)
    }

    override fun startPayment() {
        startConnection()
    }

    /**
     * commodityInfo must be a PlayBillingProductInfo, or the cast throws. The isSubsciption result
     * selects between the product-details query and the SKU query.
     */
    private suspend fun startBillingFlow() {
        val billingFlowParams = if (isSubsciption()){
            queryProductDetails(this@PlayBillingPayAgent,orderInfo.commodityInfo as PlayBillingProductInfo)
        }else {
            querySkuDetails(this@PlayBillingPayAgent,orderInfo.commodityInfo as PlayBillingProductInfo)
        }

        if (billingFlowParams == null) {
            // A null result covers a non-OK response, a null list or an empty list. It is reported
            // with code -1.
            showPaymentError(-1, "requestProductInfo", null)
            return
        }
        // launchBillingFlow runs on the main thread. Its result is only logged; the purchase
        // outcome arrives later in onPurchasesUpdated.
        fragment.requireActivity().runOnUiThread {
            val billingResult = billingClient.launchBillingFlow(
                fragment.requireActivity(),
                billingFlowParams
            )
            Logger.tag(TAG)
            Logger.debug("billing flow launched billingResult=$billingResult")
        }
    }

    internal suspend fun consumePurchase(
        token: String,
        logMessage: String?
    ) {
        // Consume the purchase token and report the result.
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(token)
            .build()
        // consumeAsync reports through a callback, so a CompletableDeferred turns it into a
        // suspending call. The result is destructured into its billing result, and the returned
        // token is ignored.
        val (billingResult, _) = withContext(Dispatchers.IO) {
            val consumeResponseDeferred = CompletableDeferred<ConsumeResult>()
            billingClient.consumeAsync(params) { consumeBillingResult, purchaseToken ->
                consumeResponseDeferred.complete(ConsumeResult(consumeBillingResult, purchaseToken))
            }
            consumeResponseDeferred.await()
        }
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Logger.tag(TAG)
                Logger.debug("consume purchase token success. $logMessage")
                // Code 0 with an empty message is logged as the success result before
                // onPayFinished(true) is called on the caller's coroutine context.
                finishPayment(0, "")
                callback?.onPayFinished(true)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Logger.tag(TAG)
                Logger.debug("user cancelled consume purchase token. $logMessage")
                notifyPurchaseFailure(billingResult.responseCode, "consumeTokenCanceled")
            }

            else -> {
                Logger.tag(TAG)
                Logger.error("consume purchase token failed. $logMessage")
                notifyPurchaseFailure(billingResult.responseCode, "consumeTokenFailed")
            }
        }
    }

    companion object {
        private const val TAG = "PlayBillingPayAgent"

        // Shared by all agents; created on first use and kept for later payments.
        @SuppressLint("StaticFieldLeak")
        private var sharedBillingClient: BillingClient? = null

        /**
         * The shared client's callbacks are forwarded through these two fields. startConnection
         * sets both, and finishPayment clears only the purchases listener.
         */
        private var activePurchasesListener: PurchasesUpdatedListener? = null
        private var activeStateListener: UserChoiceBillingListener? = null

        /**
         * Throws IllegalArgumentException when thirdProductId is null. It queries exactly one
         * product and builds flow params from the first details returned, or returns null.
         */
        suspend fun queryProductDetails(agent: PlayBillingPayAgent, info:PlayBillingProductInfo):BillingFlowParams? {
            val thirdProductID = info.thirdProductId

            require(
                thirdProductID != null) {
                "Product id must be provided."
            }
            val productList = mutableListOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(thirdProductID)
                    .setProductType(BillingClient.ProductType.INAPP).build()
            )
            require(productList.isNotEmpty()) {
                "Product list cannot be empty."
            }
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList).build()

            // The async query is bridged to a suspending call with a CompletableDeferred awaited
            // on the IO dispatcher.
            val (responseBillingResult, productDetailsResult) = withContext(Dispatchers.IO) {
                val productDetailsResponseDeferred = CompletableDeferred<ProductDetailsResult>()
                agent.billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                    productDetailsResponseDeferred.complete(ProductDetailsResult(billingResult,productDetailsList))
                }
                productDetailsResponseDeferred.await()
            }
            // Response code 0 is BillingResponseCode.OK. Any other code or a null list yields
            // null.
            if(responseBillingResult.responseCode == 0 && productDetailsResult != null){
                // If details come back for several products, only the first is used. An empty list
                // returns null.
                val productDetails = productDetailsResult.firstOrNull() ?: return null
                var billingFlowParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .also { productDetailParams ->
                        productDetailParams.setProductDetails(productDetails)
                    }
                val paramsList = BillingFlowParams.newBuilder()
                    .apply {
                        setProductDetailsParamsList(arrayListOf(billingFlowParamsBuilder.build()))
                    }
                return  paramsList.build()
            }else {
                return null
            }
        }

        /**
         * Queries a single SKU of type INAPP and builds flow params from the first SkuDetails
         * returned. A non-OK code, a null list or an empty list gives null.
         */
        suspend fun querySkuDetails(agent: PlayBillingPayAgent,info:PlayBillingProductInfo):BillingFlowParams? {
            var skuList :ArrayList<String> = ArrayList()
            skuList.add(info.thirdProductId)
            var skuDetailParamsBuilder = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)

            // The async SKU query is bridged to a suspending call with a CompletableDeferred
            // awaited on the IO dispatcher.
            val (responseBillingResult,skuDetailsResult) = withContext(Dispatchers.IO) {
                val skuDetailsResponseDeferred = CompletableDeferred<SkuDetailsResult>()
                agent.billingClient.querySkuDetailsAsync(skuDetailParamsBuilder.build()){ billingResult, skuDetailsList ->
                    skuDetailsResponseDeferred.complete(SkuDetailsResult(billingResult,skuDetailsList))
                }
                skuDetailsResponseDeferred.await()
            }
            if(responseBillingResult.responseCode == 0 && skuDetailsResult != null){
                val skuDetails = skuDetailsResult.firstOrNull() ?: return null
                val paramsList = BillingFlowParams.newBuilder()
                    .apply {
                        setSkuDetails(skuDetails)
                    }
                return  paramsList.build()
            } else {
                return null
            }

        }
    }
}

/*
 * Bridges hash generation to building the payment request. When hashes arrive, a new
 * FragmentLayerListener wraps the layer and a NavigationHandlerHolder wraps that listener. A
 * PaymentParamsBuilder over the flow state and the hash map is posted as a NavigationTask to a
 * background handler. When it runs, the builder fills the flow model's payment params from the
 * selected payment option, choosing fields by payment type. It returns the model's built request,
 * or null when a required bank code or option is missing.
 */
package com.payu.checkoutpro.layers

import android.os.Handler
import android.os.HandlerThread
import androidx.fragment.app.Fragment
import com.payu.base.models.CardOption
import com.payu.base.models.CardScheme
import com.payu.base.models.EMIOption
import com.payu.base.models.PayUBeneficiaryAccountType
import com.payu.base.models.PaymentType
import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.UPIOption
import com.payu.base.models.WalletOption
import com.payu.checkoutpro.handlers.NavigationHandlerHolder
import com.payu.checkoutpro.handlers.NavigationTask
import com.payu.checkoutpro.listeners.ResultListener
import com.payu.checkoutpro.models.PaymentFlowModel
import com.payu.checkoutpro.models.PaymentFlowState
import com.payu.checkoutpro.utils.CheckoutUtils
import com.payu.paymentparamhelper.siparams.BeneficiaryDetails
import com.payu.paymentparamhelper.siparams.enums.BeneficiaryAccountType
import com.payu.ui.model.listeners.PayUHashGenerationListener
import org.jetbrains.annotations.NotNull

class HashReadyListener(
    private val layer: PayUbizApiLayer,
    private val paymentFlowState: PaymentFlowState
) : PayUHashGenerationListener {
    /**
     * The request is not built on the calling thread: this only packages the hashes and schedules
     * the work, creating a fresh listener and holder on every call.
     */
    override fun onHashGenerated(
        @NotNull hashMap: HashMap<String, String>
    ) {
        val holdResultListener = FragmentLayerListener(layer)
        NavigationHandlerHolder(holdResultListener).let {
            val model = PaymentParamsBuilder(paymentFlowState, hashMap)
            // The handler is created only if the holder has none. The thread must be started
            // before its looper is read, because an unstarted HandlerThread returns a null looper.
            if (it.handler == null) {
                val handlerThread = HandlerThread("payu_navigation_handler")
                handlerThread.start()
                it.handler = Handler(handlerThread.looper)
            }
            // NavigationTask receives both the builder and the holder, so the deferred build and
            // its result handling run on the handler's thread.
            it.handler?.post(NavigationTask(model, it))
        }
    }




    /**
     * Deferred build step that mutates the shared PaymentFlowModel's payment params and returns
     * the request object. A null result means required input was absent.
     */
    class PaymentParamsBuilder(
        private val paymentFlowState: PaymentFlowState,
        private val map: HashMap<String, String>
    ) : () -> Any? {

        override fun invoke(): Any? {
            // The state must actually be a PaymentFlowModel; any other implementation makes this
            // cast throw.
            val paymentFlowModel = paymentFlowState as PaymentFlowModel

           // Split payment details are copied only when present and non-empty, so an empty value
           // leaves the params untouched.
           if(!paymentFlowModel.paymentSession.payUPaymentParams.splitPaymentDetails.isNullOrEmpty()) {
                paymentFlowModel.paymentParams.setSplitPaymentDetails(
                    paymentFlowModel.paymentSession.payUPaymentParams.splitPaymentDetails
                )
            }
            // The hash is looked up under the model's own key; if the map lacks that key, null is
            // passed on to setHash unchanged.
            val hash = map[paymentFlowModel.hashKey()]
            "PaymentType =${paymentFlowModel.paymentType}"
            // Each branch copies option-specific fields into paymentParams and ends in
            // buildRequest or buildCardRequest. A null from any branch becomes the function's
            // result.
            return when (paymentFlowModel.paymentType) {
                PaymentType.WALLET -> with(paymentFlowModel.paymentOption as WalletOption) {
                    val innerHash = map[paymentFlowModel.hashKey()]
                    // With no String bankCode in otherParams, return@with yields null, so the
                    // whole wallet branch returns null before any param is set.
                    val bankCode =
                        CheckoutUtils.getMapValue(
                            "bankCode",
                            this.otherParams as? HashMap<*, *>
                        ) as String?
                            ?: return@with null
                    paymentFlowModel.paymentParams.setBankCode(bankCode)
                    paymentFlowModel.paymentParams.setPgAppVersion(this@with.pgAppVersion)
                    paymentFlowModel.paymentParams.setHash(innerHash)
                    // The phone is overwritten only by a non-empty value, so an empty phone keeps
                    // whatever the params already held.
                    if(this@with.phoneNumber.isNotEmpty())
                        paymentFlowModel.paymentParams.setPhone(this@with.phoneNumber)
                    return@with paymentFlowModel.buildRequest(this@with)
                }

                // These three types share one path and require a non-null option; the !! throws
                // otherwise.
                PaymentType.LAZYPAY, PaymentType.BOLT, PaymentType.NB -> with(
                    paymentFlowModel.paymentOption!!
                ) {
                    val innerHash = map[paymentFlowModel.hashKey()]
                    val optionParams = otherParams as? HashMap<*, *>
                    // The bank code must exist and be a String. For example, a map holding
                    // "bankCode" to 5 fails the as? String check and returns null.
                    if (optionParams == null || !optionParams.containsKey("bankCode") ||
                        optionParams["bankCode"] as? String == null
                    ) {
                        return null
                    }
                    paymentFlowModel.paymentParams.setBankCode(optionParams["bankCode"] as? String)
                    paymentFlowModel.paymentParams.setHash(innerHash)
                    // Standing-instruction params are attached only when the session has them.
                    // Here they also carry beneficiary details built from the optional beneficiary
                    // detail.
                    paymentFlowModel.paymentSession.payUPaymentParams.payUSIParams?.let { siParamsParam ->
                        val siParam = paymentFlowModel.buildSiParams(siParamsParam)
                        siParam.g = BeneficiaryDetails(
                            siParamsParam.beneficiaryDetail?.beneficiaryName,
                            siParamsParam.beneficiaryDetail?.beneficiaryAccountNumber,
                            siParamsParam.beneficiaryDetail?.beneficiaryIfsc,
                            when (siParamsParam.beneficiaryDetail?.beneficiaryAccountType) {
                                // Only CURRENT and SAVINGS map across; a missing detail or any
                                // other account type yields a null account type.
                                PayUBeneficiaryAccountType.CURRENT -> BeneficiaryAccountType.CURRENT
                                PayUBeneficiaryAccountType.SAVINGS -> BeneficiaryAccountType.SAVINGS
                                else -> null
                            }
                        ).apply {
                            // The verification mode's paymentApiParam is copied only when a
                            // verification mode exists.
                            siParamsParam.beneficiaryDetail?.verificationMode?.let {
                                this.d = it.paymentApiParam
                            }
                        }
                        paymentFlowModel.paymentParams.setSiParams(siParam)
                    }
                    return@with paymentFlowModel.buildRequest(this@with)
                }

                // Unlike wallet, a missing bank code is not rejected here; a null bankCode is
                // passed straight to setBankCode.
                PaymentType.SODEXO_CARD -> with(paymentFlowModel.paymentOption as SodexoCardOption) {
                    val bankCode =
                        CheckoutUtils.getMapValue(
                            "bankCode",
                            this@with.otherParams as? HashMap<*, *>
                        ) as String?
                    if (this@with.isNewCard) {
                        // New-card fields are filled only for a new card, with the save choice
                        // sent as 1 or 0, for example shouldSaveCard true gives 1.
                        paymentFlowModel.paymentParams.setSaveSodexoCard(if (this@with.shouldSaveCard) 1 else 0)
                        paymentFlowModel.paymentParams.setCardNumber(this@with.cardNumber)
                        paymentFlowModel.paymentParams.setExpiryMonth(this@with.expiryMonth)
                        paymentFlowModel.paymentParams.setExpiryYear(this@with.expiryYear)
                        paymentFlowModel.paymentParams.setCvv(this@with.cvv)
                        paymentFlowModel.paymentParams.setCardName(this@with.nameOnCard)
                        paymentFlowModel.paymentParams.setHash(hash)
                    }
                    paymentFlowModel.paymentParams.setBankCode(bankCode)
                    paymentFlowModel.paymentParams.setHash(hash)
                    if (this@with.isNewCard) {
                        // A new card gets an empty source id.
                        paymentFlowModel.paymentParams.setSodexoSourceId("")
                    }
                    return@with paymentFlowModel.buildRequest(this@with)
                }

                // Closed-loop wallets reuse SodexoCardOption but send wallet URN and load amount
                // instead of card details; a null bank code passes through as is.
                PaymentType.CLOSED_LOOP_WALLET -> with(paymentFlowModel.paymentOption as SodexoCardOption) {
                    val bankCode =
                        CheckoutUtils.getMapValue(
                            "bankCode",
                            this@with.otherParams as? HashMap<*, *>
                        ) as String?
                    paymentFlowModel.paymentParams.setBankCode(bankCode)
                    // Here the outer hash is set, the same lookup as the inner hash in the wallet
                    // branch.
                    paymentFlowModel.paymentParams.setHash(hash)
                    paymentFlowModel.paymentParams.setWalletUrn(this@with.walletUrn)
                    paymentFlowModel.paymentParams.setLoadAmount(this@with.loadAmount)
                    return@with paymentFlowModel.buildRequest(this@with)
                }

                PaymentType.PAYLATER -> with(paymentFlowModel.paymentOption) {
                    // A null option returns null from invoke itself, because this return is not
                    // labelled.
                    val paymentOption = this ?: return null
                    val bankCode =
                        CheckoutUtils.getMapValue(
                            "bankCode",
                            paymentOption.otherParams as? HashMap<*, *>
                        ) as String?
                            ?: return null
                    paymentFlowModel.paymentParams.setBankCode(bankCode)
                    paymentFlowModel.paymentParams.setHash(hash)
                    if(paymentOption.phoneNumber.isNotEmpty())
                        paymentFlowModel.paymentParams.setPhone(paymentOption.phoneNumber)
                    return@with paymentFlowModel.buildRequest(paymentOption)
                }

                // EMI requires a String bank code before choosing between the plain request and
                // the card request.
                PaymentType.EMI -> with(paymentFlowModel.paymentOption) {
                    val paymentOption = this ?: return null
                    val optionParams = paymentOption.otherParams as? HashMap<*, *>
                    if (optionParams == null || !optionParams.containsKey("bankCode") ||
                        optionParams["bankCode"] as? String == null
                    ) {
                        return null
                    }
                    // LazyPay goes out as a plain request instead of a card-style EMI request
                    if ("LAZYPAY".equals(optionParams["bankCode"].toString(), ignoreCase = true)) {
                        paymentFlowModel.paymentParams.setBankCode(optionParams["bankCode"] as? String)
                        paymentFlowModel.paymentParams.setHash(hash)
                        return@with paymentFlowModel.buildRequest(paymentOption)
                    }
                    // Any non-LazyPay EMI option must be an EMIOption, or the cast throws.
                    val emiOption = paymentOption as EMIOption
                    val emiParams = emiOption.otherParams as? HashMap<*, *>
                    if (emiParams == null || !emiParams.containsKey("bankCode") ||
                        emiParams["bankCode"] as? String == null
                    ) {
                        return null
                    }
                    paymentFlowModel.paymentParams.setBankCode(emiParams["bankCode"] as? String)
                    // The bank code just set on the params is copied back onto the option so the
                    // card request builder sees it. The hash is handed to buildCardRequest instead
                    // of being set here.
                    emiOption.bankCode = paymentFlowModel.paymentParams.bankCode
                    return@with paymentFlowModel.buildCardRequest(emiOption, hash)
                }

                // UPI requires a bank code. Unlike NB, its standing-instruction params get no
                // beneficiary details.
                PaymentType.UPI -> with(paymentFlowModel.paymentOption as UPIOption) {
                    val bankCode =
                        CheckoutUtils.getMapValue(
                            "bankCode",
                            this@with.otherParams as? HashMap<*, *>
                        ) as String?
                            ?: return null
                    paymentFlowModel.paymentParams.setBankCode(bankCode)
                    paymentFlowModel.paymentParams.setHash(hash)
                    // For TEZOMNI the VPA is not sent; every other UPI bank code copies the
                    // option's VPA.
                    if (bankCode != "TEZOMNI") {
                        paymentFlowModel.paymentParams.setVpa(this@with.vpa)
                    }
                    val siParamsParam = paymentFlowModel.paymentSession.payUPaymentParams.payUSIParams
                    if(siParamsParam!=null){
                        val siParam = paymentFlowModel.buildSiParams(siParamsParam)
                        paymentFlowModel.paymentParams.setSiParams(siParam)
                    }
                    return@with paymentFlowModel.buildRequest(this@with)
                }

                // A SavedCardOption is sent as a tokenised request; any other option under this
                // type is treated as a plain CardOption card request.
                PaymentType.SAVED_CARD -> with(paymentFlowModel.paymentOption!!) {
                    if(this@with is SavedCardOption) {
                        paymentFlowModel.paymentParams.setCardToken(cardToken)
                        paymentFlowModel.paymentParams.setCardName(cardAlias)
                        paymentFlowModel.paymentParams.setExpiryYear(expiryYear)
                        paymentFlowModel.paymentParams.setExpiryMonth(expiryMonth)
                        paymentFlowModel.paymentParams.setCvv(cvv)
                        paymentFlowModel.paymentParams.setLookupId(lookupId)
                        paymentFlowModel.paymentParams.setHash(hash)
                        val siParamsParam =
                            paymentFlowModel.paymentSession.payUPaymentParams.payUSIParams
                        if (siParamsParam != null) {
                            val siParam = paymentFlowModel.buildSiParams(siParamsParam)
                            // The card type name is used when bin info is present; otherwise f
                            // becomes null.
                            siParam.f = this@with.cardBinInfo?.cardType?.name
                            if (this@with.cardBinInfo?.cardCategory != null) {
                                // The card category takes precedence over the scheme. With a null
                                // category and scheme VISA, e becomes "VISA", and an unmapped or
                                // missing scheme gives "".
                                siParam.e = this@with.cardBinInfo?.cardCategory
                            } else {
                                siParam.e =
                                    when (this@with.cardBinInfo?.cardScheme) {
                                        CardScheme.MAST -> "MAST"
                                        CardScheme.MAES -> "MAES"
                                        CardScheme.SMAE -> "SMAE"
                                        CardScheme.VISA -> "VISA"
                                        CardScheme.AMEX -> "AMEX"
                                        CardScheme.JCB -> "JCB"
                                        CardScheme.RUPAY -> "RUPAY"
                                        CardScheme.RUPAYCC -> "RUPAYCC"
                                        CardScheme.DINR -> "DINR"
                                        CardScheme.DISCOVER -> "DISCOVER"
                                        else -> ""
                                    }
                            }
                            paymentFlowModel.paymentParams.setSiParams(siParam)
                        }

                        // The card bin is explicitly cleared for saved cards before the request is
                        // built.
                        paymentFlowModel.paymentParams.setCardBin(null)
                        // A network token is set only when non-empty, so an empty token leaves the
                        // params' existing value.
                        if (this@with.networkToken.isNotEmpty()) {
                            paymentFlowModel.paymentParams.setNetworkToken(this@with.networkToken)
                        }
                        return@with paymentFlowModel.buildRequest(this@with)
                    } else {
                        return@with paymentFlowModel.buildCardRequest(
                            paymentFlowModel.paymentOption as CardOption,
                            hash
                        )
                    }
                }
                else -> with(paymentFlowModel.paymentOption) {
                    // Every remaining payment type is built as a card request, so the option must
                    // be a non-null CardOption or the cast throws.
                    return@with paymentFlowModel.buildCardRequest(this as CardOption, hash)
                }
            }
        }
    }

    /**
     * Result listener over Fragment that holds the layer; onHashGenerated hands a new one to each
     * NavigationHandlerHolder it creates.
     */
    class FragmentLayerListener(private val layer: PayUbizApiLayer) : ResultListener<Fragment>
}

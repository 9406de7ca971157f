/*
 * Fills charge, GST and wallet details on payment options and modes from the response held in
 * CheckoutState. applyCharges picks a list by the payment type's ordinal, matches entries whose e
 * equals the option's bank code, and copies a charge and a GST percentage, using 0.0 when a value
 * is missing or not numeric. addWalletModes appends up to two modes to the caller's list: a closed
 * loop wallet mode built from the response and the walletUrn additional param, and a pending mode
 * from CheckoutState.createPaymentMode. Neither mode is added while CheckoutState.isProcessing is
 * true.
 */
package com.payu.checkoutpro.reConverter

import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.CheckoutState
import com.payu.checkoutpro.utils.CheckoutUtils
import java.util.Locale

object PaymentOptionConverter {
    /**
     * Applies additional charges and GST keyed by payment type
     */
    @JvmStatic
    fun applyCharges(option: PaymentOption, type: PaymentType) {
        // branches are keyed by the ordinal of the payment type
        when (type.ordinal) {
            //only consult the first bank entry whose code matches this option
            1 -> CheckoutState.payuResponse?.f.orEmpty()
                .firstOrNull { option.bankCode.equals(it.e, ignoreCase = false) }
                ?.let {
                    // Charge comes from the matched entry's h, GST from H.c regardless of the
                    // entry; text such as "abc" parses to 0.0.
                    option.additionalCharge = it.h?.toDoubleOrNull() ?: 0.0
                    option.gstPercentageValue = CheckoutState.payuResponse?.H?.c?.toDoubleOrNull() ?: 0.0
                }

            // Ordinals 2 and 3 share the charge from y.h and GST from H.f, with no bank code
            // match.
            2, 3 -> {
                option.additionalCharge = CheckoutState.payuResponse?.y?.h?.toDoubleOrNull() ?: 0.0
                option.gstPercentageValue = CheckoutState.payuResponse?.H?.f?.toDoubleOrNull() ?: 0.0
            }
            // Each matching entry overwrites the previous values, so the last match wins, unlike
            // ordinal 1, which stops at the first.
            9 -> {
                CheckoutState.payuResponse?.T.orEmpty()
                    .asSequence()
                    .filter { option.bankCode.equals(it.e, ignoreCase = false) }
                    .forEach { bnpl ->
                        option.additionalCharge = bnpl.l?.toDoubleOrNull() ?: 0.0
                        option.gstPercentageValue = CheckoutState.payuResponse?.H?.l?.toDoubleOrNull() ?: 0.0
                    }
            }
            // Same last-match-wins rule as ordinal 9; with no match the option keeps its earlier
            // values.
            4 -> CheckoutState.payuResponse?.g.orEmpty()
                .asSequence()
                .filter { option.bankCode.equals(it.e, false) }
                .forEach {
                    option.additionalCharge = it.h?.toDoubleOrNull() ?: 0.0
                    option.gstPercentageValue = CheckoutState.payuResponse?.H?.e?.toDoubleOrNull() ?: 0.0
                }

            else -> {}
        }
    }

    @JvmStatic
    fun addWalletModes(list: ArrayList<PaymentMode>) {
        // add a closed loop wallet mode when merchant wallet details and a wallet URN are present
        val validatedAndResult = CheckoutState.payuResponse != null && CheckoutState.payuResponse!!.e()
        val merchantName = CheckoutState.payuResponse?.I?.e

        val sodexoWalletUrn: String? =
            CheckoutState.baseApiLayer?.payUPaymentParams?.additionalParams?.get("walletUrn")
                ?.toString()
        // A merchant name equal to the text "null" counts as missing.
        if (validatedAndResult && !merchantName.isNullOrEmpty() && merchantName != "null" && !sodexoWalletUrn.isNullOrEmpty()
            && !CheckoutState.isProcessing
        ) {
            val paymentOption = SodexoCardOption()
            var resolvedBankCode: String? = null
            val otherParams: MutableMap<String?, Any?> = HashMap()

            val paymentMode = PaymentMode()
            val walletDisplayName: String
            val lowerCaseMerchantName = merchantName.lowercase(Locale.ROOT)
            walletDisplayName = if (lowerCaseMerchantName.isNotEmpty()
                && lowerCaseMerchantName != "null"
            ) {
                // Merchant "ACME" becomes "acme", then "Acme Wallet".
                lowerCaseMerchantName.capitalize() + " Wallet"
            } else {
                "Wallet"
            }
            paymentMode.type = PaymentType.CLOSED_LOOP_WALLET
            paymentMode.name = walletDisplayName
            paymentMode.bankDown = false
            paymentOption.paymentType = PaymentType.CLOSED_LOOP_WALLET

            /* set wallet bank code and wallet additional charge */
            val wallets = CheckoutState.payuResponse?.W.takeIf { !it.isNullOrEmpty() }
            // Only the first wallet entry supplies the bank code; with none, otherParams stays
            // empty and no charge is set.
            if (wallets != null) {
                resolvedBankCode = wallets.first().e
                otherParams["bankCode"] = resolvedBankCode
                otherParams["pg"] = "CLW"
                paymentOption.additionalCharge = CheckoutUtils.findAdditionalCharge(
                    resolvedBankCode,
                    wallets,
                )
            }
            // Setup payment option
            paymentOption.otherParams = otherParams
            paymentOption.bankName = walletDisplayName

            // GST is set only when H.m parses as a number; otherwise the option keeps its default.
            CheckoutState.payuResponse?.H?.m?.toDoubleOrNull()?.let {
                paymentOption.gstPercentageValue = it
            }
            val sodexoValueMap = CheckoutState.baseApiLayer?.payUPaymentParams?.additionalParams
            if (sodexoValueMap != null && sodexoValueMap.containsKey("walletUrn")) {
                val sodexoWalletUrn1 = sodexoValueMap["walletUrn"].toString()
                if (sodexoWalletUrn1.isNotBlank()) {
                    paymentOption.walletUrn = sodexoWalletUrn1
                }
            }
            // Starts at 0 and becomes 1 when J.b supplies a balance; the check below turns
            // anything else into -1.
            paymentOption.fetchedStatus = 0
            CheckoutState.payuResponse?.J?.b?.let {
                paymentOption.balance = it
                paymentOption.fetchedStatus = 1
            }
            val paymentOptions = java.util.ArrayList<PaymentOption>()
            // Category comes from the first wallet entry's b, when any entry exists.
            wallets.let {
                if (!it.isNullOrEmpty()) paymentOption.category = it.first().b
            }
            paymentOptions.add(paymentOption)
            paymentMode.optionDetail = paymentOptions
            val option = paymentMode.optionDetail?.get(0)
            if (option != null) {
                (option as? SodexoCardOption)?.takeIf { it.fetchedStatus != 1 }?.fetchedStatus = -1
            }
            list.add(paymentMode)
        }

        /* add pending PaymentMode */
        if (CheckoutState.payuResponse?.n() == true && CheckoutState.pendingBankCode?.isNotEmpty() == true && !CheckoutState.isProcessing) {
            // Needs n() true and a non-empty pendingBankCode; a SodexoCardOption first option is
            // marked -1.
            val pendingMode: PaymentMode = CheckoutState.createPaymentMode(CheckoutState.payuResponse)
            val option = pendingMode.optionDetail?.get(0)
            if (option is SodexoCardOption) {
                option.fetchedStatus = -1
                // set additional charge and GST from the entry matching the option's bank code
                CheckoutState.payuResponse?.p?.let { pendingList ->
                    for (item in pendingList) {
                        val nativePgInfo = item

                        // Every entry in p whose e equals the option's bank code overwrites charge
                        // and GST, so the last match wins; GST always comes from H.k.
                        if (nativePgInfo?.e == option.bankCode) {
                            option.additionalCharge =
                                nativePgInfo?.h?.toDoubleOrNull() ?: 0.0
                            option.gstPercentageValue =
                                (CheckoutState.payuResponse?.H?.k?.toDoubleOrNull() ?: 0.0)

                        }
                    }
                }
            }
            // The pending mode is appended whatever the type of its first option.
            list.add(pendingMode)
        }
    }
}

/*
 * Builds the plain text to be hashed for a named hash request and returns it in a map under
 * "hashString", together with "hashName" and, for the three payment-source kinds, "postSalt".
 * generateHashParams picks a builder by name. The payment-source builders join the transaction
 * fields from paymentParams and its additionalParams map with pipes. The lookup builder passes a
 * prepared string through, and every other name gets the legacy key|name|value| form, with the
 * value chosen by resolveValue. An empty map means no string could be built.
 */
package com.payu.checkoutpro.factory

import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentOption
import com.payu.paymentparamhelper.e

class HashParamFactory(
    val paymentParams: PayUPaymentParams,
    val paymentOption: PaymentOption?
) {

    var lastHash: String? = null


    /**
     * Any name not matched here goes to the legacy builder, which returns an empty map when
     * resolveValue has no value for it.
     */
    fun generateHashParams(hashName: String): HashMap<String, String> {
        return when (hashName) {
            "si_payment_source" -> buildSiPaymentSourceHash(hashName)
            "tpv_payment_source" -> buildTpvPaymentSourceHash(hashName)
            "payment_source" -> buildPaymentSourceHash(hashName)
            "lookup_api_hash" -> buildLookupApiHash(hashName)
            else -> buildLegacyHash(hashName)
        }
    }

    private fun buildSiPaymentSourceHash(hashName: String): HashMap<String, String> {
        // Most fields come from paymentParams itself, yet a null additionalParams still yields an
        // empty map with no hashString.
        val p = paymentParams.additionalParams ?: return HashMap()
        val siParams = paymentParams.payUSIParams

        // A missing or non-String udf entry becomes null, and StringBuilder writes null as the
        // text "null" into the hash string.
        val udf1 = p["udf1"] as? String
        val udf2 = p["udf2"] as? String
        val udf3 = p["udf3"] as? String
        val udf4 = p["udf4"] as? String
        val udf5 = p["udf5"] as? String

        val enachAmount = p["enach_amount"] as? String
        // Example: enach_amount "2.00" and amount "1.00" give "2.00", but on a pre-auth
        // transaction, or with enach_amount empty, "1.00" is used.
        val paymentAmount = if (enachAmount.isNullOrEmpty() || siParams?.isPreAuthTxn == true) {
            paymentParams.amount
        } else {
            enachAmount
        }

        val map = HashMap<String, String>()
        // Layout is key|txnid|amount|productinfo|firstname|email|udf1..udf5 followed by six pipes
        // in total, after which the SI segment is appended.
        val hash = StringBuilder()
            .append(paymentParams.key).append("|")
            .append(paymentParams.transactionId).append("|")
            .append(paymentAmount).append("|")
            .append(paymentParams.productInfo).append("|")
            .append(paymentParams.firstName).append("|")
            .append(paymentParams.email).append("|")
            .append(udf1).append("|")
            .append(udf2).append("|")
            .append(udf3).append("|")
            .append(udf4).append("|")
            .append(udf5).append("|")
            .append("|||||")

        // The SI details are written between braces, and the last character before the closing
        // brace is removed in both branches below.
        val siHash = StringBuilder()
        siHash.append("{")
        siHash.append(e.appendKeyValueToStingBuilder("paymentStartDate", siParams?.paymentStartDate))
        siHash.append(e.appendKeyValueToStingBuilder("paymentEndDate", siParams?.paymentEndDate))

        // Pre-auth transactions carry only the start and end dates; the billing fields go in only
        // when siParams is null or not pre-auth.
        if (!(siParams != null && siParams.isPreAuthTxn)) {
            siHash.append(e.appendKeyValueToStingBuilder("billingAmount", siParams?.billingAmount))
            siHash.append(e.appendKeyValueToStingBuilder("billingCurrency", siParams?.billingCurrency))
            siHash.append(e.appendKeyValueToStingBuilder("billingCycle", siParams?.billingCycle))
            siHash.append(e.appendKeyValueToStingBuilder("billingInterval", siParams?.billingInterval))

            val remarks = siParams?.remarks
            if (!remarks.isNullOrEmpty()) {
                siHash.append(e.appendKeyValueToStingBuilder("remarks", siParams?.remarks))
            }

            // Only a Boolean true counts here; a String "true" in additionalParams leaves out the
            // billing limit and rule.
            val isUPISI = paymentParams.additionalParams?.get("isUPISI") as? Boolean
            if (isUPISI == true) {
                var temp: String? = siParams?.billingLimit?.name
                if (!temp.isNullOrEmpty()) {
                    siHash.append(e.appendKeyValueToStingBuilder("billingLimit", siParams?.billingLimit))
                }
                temp = siParams?.billingRule?.name
                if (!temp.isNullOrEmpty()) {
                    siHash.append(e.appendKeyValueToStingBuilder("billingRule", siParams?.billingRule))
                }
            }
            // drop the trailing separator left by the last key/value pair
            siHash.deleteCharAt(siHash.length - 1)
            siHash.append("}")
            // Example: a free trial that is not pre-auth ends the segment as "}|1|", while every
            // other case ends it as "}|".
            if (siParams != null && siParams.isFreeTrial && !siParams.isPreAuthTxn) {
                siHash.append('|').append("1").append('|')
            } else {
                siHash.append('|')
            }
        } else {
            // Same trimming as the other branch, closing the segment right after the date entries.
            siHash.deleteCharAt(siHash.length - 1)
            siHash.append("}")
            siHash.append('|')
        }
        hash.append(siHash)

        // The SI form gets the same postSalt as the other payment-source forms.
        map["hashString"] = hash.toString()
        map["hashName"] = hashName
        addPostSalt(map)
        return map
    }

    private fun buildTpvPaymentSourceHash(hashName: String): HashMap<String, String> {
        val p = paymentParams.additionalParams ?: return HashMap()

        val udf1 = p["udf1"] as? String
        val udf2 = p["udf2"] as? String
        val udf3 = p["udf3"] as? String
        val udf4 = p["udf4"] as? String
        val udf5 = p["udf5"] as? String

        val map = HashMap<String, String>()
        // Uses the same field order as the SI hash up to udf5, and the six pipes after udf5 are
        // written as one literal here.
        val plainHashSb = StringBuilder()
            .append(paymentParams.key).append("|")
            .append(paymentParams.transactionId).append("|")
            .append(paymentParams.amount).append("|")
            .append(paymentParams.productInfo).append("|")
            .append(paymentParams.firstName).append("|")
            .append(paymentParams.email).append("|")
            .append(udf1).append("|")
            .append(udf2).append("|")
            .append(udf3).append("|")
            .append(udf4).append("|")
            .append(udf5)
            .append("||||||")

        // Writes a small JSON object by hand. If paymentOption or its fields are null, the text
        // "null" appears inside the quotes, e.g. "ifscCode":"null".
        val paymentSourceSb = StringBuilder().apply {
            append("{")
            append("\"").append("beneficiaryAccountNumber").append("\"").append(":")
            append("\"").append(paymentOption?.accountNumber).append("\"").append(",")
            append("\"").append("ifscCode").append("\"").append(":")
            append("\"").append(paymentOption?.ifscCode).append("\"")
            append("}")
        }
        // The closing pipe after the object matches the trailing pipe of the SI segment.
        plainHashSb.append(paymentSourceSb).append("|")

        map["hashString"] = plainHashSb.toString()
        map["hashName"] = hashName
        map["hashName"] = hashName
        addPostSalt(map)
        return map
    }

    private fun buildPaymentSourceHash(hashName: String): HashMap<String, String> {
        val p = paymentParams.additionalParams ?: return HashMap()

        val udf1 = p["udf1"] as? String
        val udf2 = p["udf2"] as? String
        val udf3 = p["udf3"] as? String
        val udf4 = p["udf4"] as? String
        val udf5 = p["udf5"] as? String

        val map = HashMap<String, String>()
        // This plain form stops after the six pipes and has no payment-source segment.
        map["hashString"] = StringBuilder()
            .append(paymentParams.key).append("|")
            .append(paymentParams.transactionId).append("|")
            .append(paymentParams.amount).append("|")
            .append(paymentParams.productInfo).append("|")
            .append(paymentParams.firstName).append("|")
            .append(paymentParams.email).append("|")
            .append(udf1).append("|")
            .append(udf2).append("|")
            .append(udf3).append("|")
            .append(udf4).append("|")
            .append(udf5)
            .append("||||||")
            .toString()
        map["hashName"] = hashName
        addPostSalt(map)
        return map
    }

    private fun buildLookupApiHash(hashName: String): HashMap<String, String> {
        val p = paymentParams.additionalParams ?: return HashMap()
        // The cast requires lookup_post_data to be present and a String once the map is non-empty;
        // otherwise it throws instead of returning empty.
        if (p.isNotEmpty()) {
            val postData = p["lookup_post_data"] as String
            // No key prefix and no postSalt are added; the prepared post data is the whole hash
            // string.
            return hashMapOf(
                "hashString" to postData,
                "hashName" to hashName,
            )
        } else {
            return HashMap()
        }
    }


    private fun buildLegacyHash(hashName: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        // A null value yields an empty map, so callers must check for "hashString".
        val value = resolveValue(hashName) ?: return map
        // Example: key "K", name "verify_payment" and transactionId "T1" give
        // "K|verify_payment|T1|"; legacy hashes never get a postSalt.
        val hash = "${paymentParams.key}|$hashName|$value|"
        map["hashString"] = hash
        map["hashName"] = hashName
        return map
    }

    /**
     * Some names map to fixed literals ("GET", "default"), others to a paymentParams field, and
     * the rest read an entry from additionalParams.
     */
    private fun resolveValue(hashName: String): String? = when (hashName) {
        "payment_related_details_for_mobile_sdk",
        "delete_payment_instrument" -> hashForPaymentRelated()

        "get_checkout_details"    -> hashForCheckoutDetails()
        "get_sdk_configuration"   -> "GET"

        "vas_for_mobile_sdk"      -> "default"

        "verify_payment"          -> paymentParams.transactionId

        "check_offer_details"     -> hashForOfferStatus()
        "check_balance"           -> hashForCheckBalance()

        "validateVPA"             -> hashForCheckVPA()

        "getBinInfo"              -> hashForGetBinInfo()

        "getEmiAmountAccordingToInterest" -> paymentParams.amount

        "check_isDomestic"        -> hashForIsDomestic()

        "eligibleBinsForEMI"      -> "default"

        "get_eligible_payment_options" -> hashForEligiblePaymentOptions()

        else -> null
    }
    private fun hashForPaymentRelated(): String {
        val userCred = paymentParams.userCredential
        // An empty or null credential falls back to the literal "default".
        return if (userCred.isNullOrEmpty()) "default" else userCred!!
    }

    private fun hashForCheckoutDetails(): String? {
        val p = paymentParams.additionalParams ?: return null
        if (p.isEmpty()) return null
        val checkEligibility = p["check_eligibility_var1"] as? String
        val checkoutDetails = p["get_checkout_details_var1"] as? String
        // check_eligibility_var1 takes priority over get_checkout_details_var1, and an empty value
        // counts as missing.
        return when {
            !checkEligibility.isNullOrEmpty() -> checkEligibility
            !checkoutDetails.isNullOrEmpty() -> checkoutDetails
            else -> null
        }
    }

    /**
     * Each of these helpers gives null for a null or empty map, but throws if the map is non-empty
     * and the entry is missing or not a String.
     */
    private fun hashForOfferStatus() =
        paymentParams.additionalParams?.takeIf {
            it.isNotEmpty() } ?.let { it["offerKeys"] as String }

    private fun hashForCheckBalance() =
        paymentParams.additionalParams?.takeIf {
            it.isNotEmpty() } ?.let { it["check_balance_var1"] as String }

    private fun hashForCheckVPA() =
        paymentParams.additionalParams?.takeIf {
            it.isNotEmpty() } ?.let { it["validateVPA"] as String }

    private fun hashForGetBinInfo() =
        paymentParams.additionalParams?.takeIf {
            it.isNotEmpty() } ?.let {
            it["var1"] as String
        }

    private fun hashForIsDomestic() =
        paymentParams.additionalParams?.takeIf {
            it.isNotEmpty() } ?.let { it["card_bin"] as String }

    private fun hashForEligiblePaymentOptions() =
        paymentParams.additionalParams?.takeIf {
            it.isNotEmpty() }?.let {
            it["get_eligible_payment_options"] as String }



    /**
     * Each non-blank field adds a pipe and its value in a fixed order. Example: additionalCharges
     * "CC:10", blank splitPaymentDetails and percentageAdditionalCharges "5" give "|CC:10|5".
     */
    fun addPostSalt(hashMap: HashMap<String, String>) {
        var postSalt = ""
        val additionalCharges = paymentParams.additionalCharges?.takeIf { it.isNotBlank() }
        if (additionalCharges != null) {
            postSalt = "$postSalt|$additionalCharges"
        }
        val splitPayment = paymentParams.splitPaymentDetails?.takeIf { it.isNotBlank() }
        if (splitPayment != null) {
            postSalt = "$postSalt|$splitPayment"
        }
        val percentageAdditionalCharges = paymentParams.percentageAdditionalCharges?.takeIf {
            it.isNotBlank()
        }
        if (percentageAdditionalCharges != null) {
            postSalt = "$postSalt|$percentageAdditionalCharges"
        }
        // The key is always set, to an empty string when none of the three fields has text.
        hashMap["postSalt"] = postSalt
    }


}

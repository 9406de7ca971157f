/*
 * Turns a raw parameter map into a UpiConfig. parse first validates the map with ParserValidator.
 * It then copies fields into PaymentParams, builds an optional standing-instruction block, and
 * hands PaymentParams and the payment mode to c, which produces PostData. If that PostData reports
 * SUCCESS, parse builds the UpiConfig from its result plus settings read from the original map.
 * The outcome is reported through success, message and config on the same instance that parse
 * returns, so callers read those fields after calling it.
 */
package com.payu.upisdk.parser;

import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.paymentparamhelper.c;
import com.payu.paymentparamhelper.e;
import com.payu.paymentparamhelper.siparams.BeneficiaryDetails;
import com.payu.paymentparamhelper.siparams.SIParams;
import com.payu.paymentparamhelper.siparams.SIParamsDetails;
import com.payu.paymentparamhelper.siparams.enums.BeneficiaryAccountType;
import com.payu.paymentparamhelper.siparams.enums.BillingCycle;
import com.payu.paymentparamhelper.siparams.enums.BillingLimit;
import com.payu.paymentparamhelper.siparams.enums.BillingRule;
import com.payu.upisdk.bean.UpiConfig;

import java.util.HashMap;

public class UpiRequestParser {

    /**
     * Some values are read from this raw map directly, and others from the map exposed by the
     * paymentparamhelper parser that wraps it.
     */
    public final HashMap<String, Object> params;
    /**
     * success stays false and config stays null until a parse call reaches the SUCCESS branch.
     */
    public boolean success = false;
    public UpiConfig config = null;
    public String message = "";

    public UpiRequestParser(HashMap<String, Object> params) {
        this.params = params;
    }

    /**
     * Returns this in every handled case, so a call can be chained with reads of success, message
     * and config.
     */
    public UpiRequestParser parse() {
        ParserValidator validator = ParserValidator.paymentValidation(params);

        // Validation failure returns at once with the validator's message, before any payment
        // fields are built.
        if (!validator.isValid()) {
            success = false;
            message = validator.getMessage();
            return this;
        }

        // package_name and payment_mode come from the raw map, not from the parser's map.
        String packageName = e.valueOf(params.get("package_name"));
        String paymentType = e.valueOf(params.get("payment_mode"));

        com.payu.paymentparamhelper.parser.a parser = new com.payu.paymentparamhelper.parser.a(params);
        PaymentParams paymentParams;

        // This preset object is replaced by c's output further down. Until then it only carries
        // the standing-instruction error text.
        PostData postData = new PostData();
        postData.setCode(5001);
        postData.setStatus("ERROR");
        postData.setResult("MANDATORY_PRAMS_NOT_PASSED");

        paymentParams = new PaymentParams();

        paymentParams.setKey(e.valueOf(parser.a.get("key")));
        paymentParams.setProductInfo(e.valueOf(parser.a.get("product_info")));
        paymentParams.setFirstName(e.valueOf(parser.a.get("first_name")));
        paymentParams.setEmail(e.valueOf(parser.a.get("email")));
        paymentParams.setTxnId(e.valueOf(parser.a.get("transaction_id")));
        paymentParams.setAmount(e.valueOf(parser.a.get("amount")));
        paymentParams.setSurl(e.valueOf(parser.a.get("android_surl")));
        paymentParams.setFurl(e.valueOf(parser.a.get("android_furl")));

        // If additional_param is absent, null or not a HashMap, each udf field gets a literal
        // placeholder instead, e.g. udf3 becomes "udf3".
        if (parser.a.get("additional_param") instanceof HashMap) {
            HashMap additionalParamsMap = (HashMap) parser.a.get("additional_param");

            paymentParams.setUdf1(e.valueOf(additionalParamsMap.get("udf1")));
            paymentParams.setUdf2(e.valueOf(additionalParamsMap.get("udf2")));
            paymentParams.setUdf3(e.valueOf(additionalParamsMap.get("udf3")));
            paymentParams.setUdf4(e.valueOf(additionalParamsMap.get("udf4")));
            paymentParams.setUdf5(e.valueOf(additionalParamsMap.get("udf5")));
        } else {
            paymentParams.setUdf1("udf1");
            paymentParams.setUdf2("udf2");
            paymentParams.setUdf3("udf3");
            paymentParams.setUdf4("udf4");
            paymentParams.setUdf5("udf5");
        }

        paymentParams.setPhone(e.valueOf(parser.a.get("phone")));

        // The cast is unchecked. A missing hashes entry leaves this null, and the next line then
        // throws NullPointerException out of parse, because it sits outside any try.
        HashMap<String, String> hashes = (HashMap<String, String>) parser.a.get("hashes");
        paymentParams.setHash(e.valueOf(hashes.get("payment")));

        // The optional fields below are set only when their key is present, so absent keys leave
        // PaymentParams at its defaults. A key that is present with a null value is still passed
        // through e.valueOf.
        if (parser.a.containsKey("lookup_id"))
            paymentParams.setLookupId(e.valueOf(parser.a.get("lookup_id")));

        if (parser.a.containsKey("card_number"))
            paymentParams.setCardNumber(e.valueOf(parser.a.get("card_number")));

        if (parser.a.containsKey("cvv"))
            paymentParams.setCvv(e.valueOf(parser.a.get("cvv")));

        if (parser.a.containsKey("expiry_month"))
            paymentParams.setExpiryMonth(e.valueOf(parser.a.get("expiry_month")));

        if (parser.a.containsKey("expiry_year"))
            paymentParams.setExpiryYear(e.valueOf(parser.a.get("expiry_year")));

        if (parser.a.containsKey("name_on_card"))
            paymentParams.setNameOnCard(e.valueOf(parser.a.get("name_on_card")));

        // store_card, like save_sodexo_card and card_token_type below, is converted with
        // e.parseInt rather than stored as text.
        if (parser.a.containsKey("store_card"))
            paymentParams.setStoreCard(e.parseInt(e.valueOf(parser.a.get("store_card"))));

        if (parser.a.containsKey("user_credentials"))
            paymentParams.setUserCredentials(e.valueOf(parser.a.get("user_credentials")));

        if (parser.a.containsKey("card_token"))
            paymentParams.setCardToken(e.valueOf(parser.a.get("card_token")));

        if (parser.a.containsKey("offer_key"))
            paymentParams.setOfferKey(e.valueOf(parser.a.get("offer_key")));

        if (parser.a.containsKey("card_bin"))
            paymentParams.setCardBin(e.valueOf(parser.a.get("card_bin")));

        if (parser.a.containsKey("subvention_amount"))
            paymentParams.setSubventionAmount(e.valueOf(parser.a.get("subvention_amount")));

        if (parser.a.containsKey("notify_url"))
            paymentParams.setNotifyURL(e.valueOf(parser.a.get("notify_url")));

        if (parser.a.containsKey("split_Payment_Details"))
            paymentParams.setSplitPaymentDetails(e.valueOf(parser.a.get("split_Payment_Details")));

        if (parser.a.containsKey("beneficiary_account_number"))
            paymentParams.setBeneficiaryAccountNumber(e.valueOf(parser.a.get("beneficiary_account_number")));

        if (parser.a.containsKey("beneficiary_ifsc"))
            paymentParams.setIfscCode(e.valueOf(parser.a.get("beneficiary_ifsc")));

        if (parser.a.containsKey("bank_code"))
            paymentParams.setBankCode(e.valueOf(parser.a.get("bank_code")));

        if (parser.a.containsKey("si_params")) {
            // Any exception in this block is caught below, including casts of non-HashMap values
            // and a null si_params or si_details map.
            try {
                SIParams siParams = new SIParams();
                HashMap<String, Object> siParamsMap = (HashMap<String, Object>) parser.a.get("si_params");

                BeneficiaryDetails beneficiaryDetails = new BeneficiaryDetails();
                // Beneficiary details are attached only when that key exists. Otherwise siParams.g
                // keeps its default.
                if (siParamsMap != null && siParamsMap.containsKey("beneficiary_details")) {
                    HashMap<String, Object> beneficiaryMap =
                            (HashMap<String, Object>) siParamsMap.get("beneficiary_details");
                    beneficiaryDetails.b = e.valueOf(beneficiaryMap.get("beneficiary_account_number"));
                    beneficiaryDetails.c = e.valueOf(beneficiaryMap.get("beneficiary_ifsc"));
                    beneficiaryDetails.a = e.valueOf(beneficiaryMap.get("beneficiary_name"));
                    // Only an account type that parses to 1 gives CURRENT. Any other value, e.g.
                    // 2, gives SAVINGS.
                    beneficiaryDetails.e = e.parseInt(e.valueOf(beneficiaryMap
                            .get("beneficiary_account_type"))) == 1
                            ? BeneficiaryAccountType.CURRENT : BeneficiaryAccountType.SAVINGS;
                    siParams.g = beneficiaryDetails;
                }

                SIParamsDetails siParamsDetails = new SIParamsDetails();
                // The null check above guards only the beneficiary block, so a null siParamsMap or
                // a missing si_details throws here or on the next line.
                HashMap<String, Object> siDetailsMap = (HashMap<String, Object>) siParamsMap.get("si_details");

                siParamsDetails.c = e.valueOf(siDetailsMap.get("billing_amount"));
                siParamsDetails.d = e.valueOf(siDetailsMap.get("billing_currency"));

                // Unmatched values keep ONCE. A missing key becomes the string "null" through
                // String.valueOf, so the switch does not throw and the cycle stays ONCE, as it
                // would for an unknown value such as QUARTERLY.
                BillingCycle billingCycle = BillingCycle.ONCE;
                switch (String.valueOf(siDetailsMap.get("billing_cycle"))) {
                    case "DAILY":
                        billingCycle = BillingCycle.DAILY;
                        break;
                    case "WEEKLY":
                        billingCycle = BillingCycle.WEEKLY;
                        break;
                    case "MONTHLY":
                        billingCycle = BillingCycle.MONTHLY;
                        break;
                    case "YEARLY":
                        billingCycle = BillingCycle.YEARLY;
                        break;
                    case "ADHOC":
                        billingCycle = BillingCycle.ADHOC;
                        break;
                }
                siParamsDetails.a = billingCycle;
                siParamsDetails.k = e.valueOf(siDetailsMap.get("billing_date"));
                siParamsDetails.b = e.parseInt(e.valueOf(siDetailsMap.get("billing_interval")));

                // Only exact upper-case BEFORE or AFTER set the limit. Anything else leaves
                // siParamsDetails.i unset.
                switch (String.valueOf(siDetailsMap.get("billing_limit"))) {
                    case "BEFORE":
                        siParamsDetails.i = BillingLimit.BEFORE;
                        break;
                    case "AFTER":
                        siParamsDetails.i = BillingLimit.AFTER;
                        break;
                }

                if (e.valueOf(String.valueOf(siDetailsMap.get("billing_rule"))) != null) {
                    // The match is case-sensitive: only "MAX" gives MAX, and any other value, e.g.
                    // "max", gives EXACT.
                    siParamsDetails.j = String.valueOf(siDetailsMap.get("billing_rule")).equals("MAX")
                            ? BillingRule.MAX : BillingRule.EXACT;
                }
                siParamsDetails.f = e.valueOf(siDetailsMap.get("payment_end_date"));
                siParamsDetails.e = e.valueOf(siDetailsMap.get("payment_start_date"));
                // Unlike the other detail fields, remarks is read only when its key exists.
                if (siDetailsMap.containsKey("remarks"))
                    siParamsDetails.g = e.valueOf(siDetailsMap.get("remarks"));

                siParams.d = siParamsDetails;
                siParams.e = e.valueOf(siParamsMap.get("cc_card_type"));
                siParams.f = e.valueOf(siParamsMap.get("cc_category"));
                // Boolean.parseBoolean is true only for "true", ignoring case. Any other value,
                // e.g. "1", gives false.
                siParams.c = Boolean.parseBoolean(e.valueOf(siParamsMap.get("is_free_trial")));
                siParams.b = e.valueOf(siParamsMap.get("si"));
                paymentParams.setSiParams(siParams);

            } catch (Exception exception) {
                // Malformed standing instruction data fails the whole request
                postData.setResult("Invalid standing instructions details");
                // Failure here returns before c runs and leaves config untouched.
                success = false;
                message = postData.getResult();
                return this;
            }
        }

        if (parser.a.containsKey("save_sodexo_card"))
            paymentParams.setSaveSodexoCard(e.parseInt(e.valueOf(parser.a.get("save_sodexo_card"))));

        if (parser.a.containsKey("card_token_type"))
            paymentParams.setCardTokenType(e.parseInt(e.valueOf(parser.a.get("card_token_type"))));

        if (parser.a.containsKey("subvention_eligibility"))
            paymentParams.setSubventionEligibility(e.valueOf(parser.a.get("subvention_eligibility")));

        if (parser.a.containsKey("twid_customer_hash"))
            paymentParams.setTwidCustomerHash(e.valueOf(parser.a.get("twid_customer_hash")));

        if (parser.a.containsKey("sodexo_source_id"))
            paymentParams.setSodexoSourceId(e.valueOf(parser.a.get("sodexo_source_id")));

        if (parser.a.containsKey("walletUrn"))
            paymentParams.setWalletUrn(e.valueOf(parser.a.get("walletUrn")));

        if (parser.a.containsKey("category"))
            paymentParams.setCategory(e.valueOf(parser.a.get("category")));

        if (parser.a.containsKey("userToken"))
            paymentParams.setUserToken(e.valueOf(parser.a.get("userToken")));

        if (parser.a.containsKey("vpa"))
            paymentParams.setVpa(e.valueOf(parser.a.get("vpa")));

        if (parser.a.containsKey("payment_code"))
            paymentParams.setPaymentCode(e.valueOf(parser.a.get("payment_code")));

        if (parser.a.containsKey("card_hash"))
            paymentParams.setCardHash(e.valueOf(parser.a.get("card_hash")));

        if (parser.a.containsKey("card_mask"))
            paymentParams.setCardMask(e.valueOf(parser.a.get("card_mask")));

        // The status of the post data built by c from paymentParams and the payment mode decides
        // the outcome.
        postData = new c(paymentParams, paymentType).getPaymentPostParams();

        // The comparison is exact and is called on the status, so a status of "success" counts as
        // failure and a null status would throw.
        if (postData.getStatus().equals("SUCCESS")) {
            // The transaction id and merchant key for the config are re-read from the raw map, not
            // from paymentParams.
            String transactionId = e.valueOf(params.get("transaction_id"));
            String merchantKey = e.valueOf(params.get("key"));

            UpiConfig upiConfig = new UpiConfig();

            upiConfig.setPayuPostData(postData.getResult());
            upiConfig.setPaymentType(paymentType);

            upiConfig.setTransactionID(transactionId);
            upiConfig.setMerchantKey(merchantKey);

            upiConfig.setPackageNameForSpecificApp(packageName);

            upiConfig.setDisableIntentSeamlessFailure(
                    e.parseInt(e.valueOf(params.get("disable_intent_seamless_failure"))));
            upiConfig.setMerchantResponseTimeout(
                    e.parseInt(e.valueOf(params.get("merchant_response_timeout"))));

            // A missing key becomes "null" through String.valueOf, which parses to false.
            upiConfig.setPhonePeUserCacheEnabled(
                    Boolean.parseBoolean(String.valueOf(params.get("phone_pe_user_cache_enabled"))));

            upiConfig.setPostUrl(e.valueOf(params.get("post_url")));
            upiConfig.setWebServiceUrl(e.valueOf(params.get("web_service_url")));

            // Production mode is on only when isProduction reads as "true", ignoring case. Any
            // other value means non-production.
            upiConfig.setProduction(Boolean.parseBoolean(e.valueOf(params.get("isProduction"))));

            // config is assigned only on this path, so a failed parse leaves it as it was before
            // the call.
            config = upiConfig;
            success = true;
        } else {
            success = false;
            // On failure the message is whatever result text c put into the post data.
            message = postData.getResult();
        }

        return this;
    }

}

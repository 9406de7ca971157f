/*
 * Turns JSON responses from the card-bin, convenience fee and offer validation calls into the
 * SDK's model objects. parseCardInformation and parseValidateOfferDetails fill objects that the
 * caller passes in. parseFeeResponse builds a fee response from parseFeeCombinations and stores it
 * as the payload of the given API response. Offer arrays, both at the top level and per SKU, go
 * through parseOfferList, which calls parseOfferInfo for each element, and no method keeps state
 * between calls.
 */
package com.payu.india.Payu.v2ApiResponseParser;

import com.payu.india.Model.ApiResponse;
import com.payu.india.Model.CardInformation;
import com.payu.india.Model.DiscountDetailsofOffers;
import com.payu.india.Model.ValidateOfferInfo;
import com.payu.india.Model.fetchConvenienceFee.Charges;
import com.payu.india.Model.fetchConvenienceFee.FetchConvFeeCombinations;
import com.payu.india.Model.fetchConvenienceFee.FetchConvFeeResponse;
import com.payu.india.Model.validateOffer.SKUOfferDetails;
import com.payu.india.Model.validateOffer.ValidateOfferDetails;
import com.payu.india.Payu.JsonUtils;
import com.payu.paymentparamhelper.Sku;
import com.payu.paymentparamhelper.SkuDiscountDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class V2ResponseParser {
    /**
     * Reads the bins_data object, which must be present along with issuing_bank, bin, category,
     * card_type and is_domestic. If any of these is missing, a JSONException is thrown before the
     * later fields are set, leaving cardInfo partly filled.
     */
    public void parseCardInformation(JSONObject response, CardInformation cardInfo) throws JSONException {
        JSONObject cardInfoOld = response.getJSONObject("bins_data");
        JSONObject convFeeDetails = cardInfoOld.optJSONObject("convenienceFeeData");
        cardInfo.issuingBank = cardInfoOld.getString("issuing_bank");
        cardInfo.bin = cardInfoOld.getString("bin");
        String cardCategory = cardInfoOld.getString("category");
        // Only a category of debitcard, in any letter case, maps to DC; every other value, such as
        // creditcard, maps to CC.
        cardInfo.cardCategory = cardCategory.equalsIgnoreCase("debitcard") ? "DC" : "CC";
        cardInfo.cardType = cardInfoOld.getString("card_type");
        // Flags read with optInt are true only for the value 1; a missing key reads as 0 and gives
        // false.
        cardInfo.isZeroRedirectSupported = cardInfoOld.optInt("is_zero_redirect_supported") == 1;
        cardInfo.isOtpOnTheFly = cardInfoOld.optInt("is_otp_on_the_fly") == 1;
        // Compared as text, so a value of 1 or "1" gives true, and a missing key, read as an empty
        // string, gives false.
        cardInfo.isAtmPinCard = cardInfoOld.optString("is_atmpin_card").contentEquals("1");
        cardInfo.isSiSupported = cardInfoOld.optInt("is_si_supported") == 1;
        cardInfo.pgId = cardInfoOld.optString("pgId");
        cardInfo.ibiboCode = cardInfoOld.optString("ibiboCode");
        cardInfo.isDomestic = cardInfoOld.getString("is_domestic").contentEquals("1");
        // The fee block is optional, and without it the card's fee fields keep their previous
        // values. When it is present, a missing convenienceFee or gst defaults to "0" and a
        // missing binLevel to false.
        if (convFeeDetails != null) {
            cardInfo.convenienceFee = convFeeDetails.optString("convenienceFee" , "0");
            cardInfo.gst = convFeeDetails.optString("gst", "0");
            cardInfo.binLevel = convFeeDetails.optBoolean("binLevel");
        }
    }

    /**
     * Returns null when data is null or has no combinations object, so callers can tell missing
     * fee data apart from an empty map. Each entry whose value is an object becomes one
     * combination keyed by its JSON key, and entries with other values are skipped. Every
     * combination gets the same requestUUID from data.
     */
    public HashMap<String,FetchConvFeeCombinations> parseFeeCombinations(JSONObject data) {
        if (data != null) {
            JSONObject feeCombinationsOld = data.optJSONObject("combinations");
            if (feeCombinationsOld != null) {
                String reqUUID = data.optString("requestUUID");
                Iterator<String> keys = feeCombinationsOld.keys();
                HashMap<String,FetchConvFeeCombinations> feeCombinations = new HashMap<>();

                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject combinationOld = feeCombinationsOld.optJSONObject(key);

                    if (combinationOld != null) {
                        JSONArray chardesOld = combinationOld.optJSONArray("charges");
                        String comUUID = combinationOld.optString("combinationUUID");
                        FetchConvFeeCombinations combinations = new FetchConvFeeCombinations();
                        combinations.combinationKey = key;
                        combinations.combinationUUID = comUUID;
                        combinations.requestUUID = reqUUID;
                        ArrayList<Charges> chargesArrayList = new ArrayList<>();
                        // Each combination must carry a charges array. Without one, requireNonNull
                        // throws NullPointerException, which this method does not catch.
                        for(int i = 0 ; i < Objects.requireNonNull(chardesOld).length(); i++)
                        {
                            JSONObject chargeOld = chardesOld.optJSONObject(i);
                            Charges charges = new Charges();
                            charges.chargeUUID = chargeOld.optString("chargeUUID");
                            charges.chargeName = chargeOld.optString("chargeName");
                            // optDouble gives NaN when a fee is missing or not numeric, while a
                            // numeric string such as "10.5" is parsed to 10.5.
                            charges.baseFee = chargeOld.optDouble("baseFee");
                            charges.taxAmount = chargeOld.optDouble("taxAmount");
                            charges.ruleId = chargeOld.optString("ruleId");
                            chargesArrayList.add(charges);
                            combinations.charges = chargesArrayList;
                        }
                        feeCombinations.put(key, combinations);
                    }
                }
                return feeCombinations;
            }
        }
        return null;
    }


    /**
     * Always sets a new FetchConvFeeResponse as the payload. If no combinations were parsed,
     * including when data is missing, its map stays null rather than empty.
     */
    public void parseFeeResponse(JSONObject feeResponse, ApiResponse<FetchConvFeeResponse> response) {
        JSONObject data = feeResponse.optJSONObject("data");
        FetchConvFeeResponse feeResponseObject = new FetchConvFeeResponse();
        HashMap<String, FetchConvFeeCombinations> feeCombinations = parseFeeCombinations(data);
        if (feeCombinations != null) {
            feeResponseObject.combinations = feeCombinations;
        }
        response.payload = feeResponseObject;
    }

    /**
     * Fills offerDetailsObject from an offer validation result. The totals come first from
     * totalDiscountDetail, which is skipped when missing or JSON null. If a skusDetail block is
     * present, its skusDiscountDetail totals overwrite them.
     */
    public void parseValidateOfferDetails(JSONObject offerDetails, ValidateOfferDetails offerDetailsObject) throws JSONException {
        offerDetailsObject.amount = JsonUtils.parseAmount(offerDetails, "amount");
        offerDetailsObject.isValid = offerDetails.optBoolean("isValid");
        JSONObject totalDiscountDetail = null;
        if (!offerDetails.isNull("totalDiscountDetail")) {
            totalDiscountDetail = offerDetails.getJSONObject("totalDiscountDetail");
            offerDetailsObject.totalCashbackDiscount = JsonUtils.parseAmount(totalDiscountDetail, "totalCashbackDiscount");
            offerDetailsObject.totalInstantDiscount = JsonUtils.parseAmount(totalDiscountDetail, "totalInstantDiscount");
            offerDetailsObject.totalDiscountedAmount = JsonUtils.parseAmount(totalDiscountDetail, "totalDiscountedAmount");
        }

        JSONArray offers = null;
        if ((offers = offerDetails.optJSONArray("offers")) != null) {
            offerDetailsObject.offers = parseOfferList(offers);
        }

        // A missing key and an explicit null both give null here; any other value is cast to
        // String.
        offerDetailsObject.failureReason = offerDetails.isNull("failureReason") ? null :  (String)offerDetails.opt("failureReason");

        if (offerDetails.optJSONObject("skusDetail") != null) {
            JSONObject offersSkuDetails = offerDetails.optJSONObject("skusDetail");
            JSONObject skuDiscount = offersSkuDetails.optJSONObject("skusDiscountDetail");
            offerDetailsObject.totalCashbackDiscount = JsonUtils.parseAmount(skuDiscount, "totalCashbackDiscount");
            offerDetailsObject.totalInstantDiscount = JsonUtils.parseAmount(skuDiscount, "totalInstantDiscount");
            offerDetailsObject.totalDiscountedAmount = JsonUtils.parseAmount(skuDiscount, "totalDiscountedAmount");
            // Without a skus array, skuOfferDetails is left unchanged; an empty array sets it to
            // an empty list.
            if (offersSkuDetails.optJSONArray("skus") != null) {
                ArrayList<SKUOfferDetails> SkuOfferDetails = new ArrayList<>();
                JSONArray offerSkus = offersSkuDetails.optJSONArray("skus");
                for(int k = 0 ; offerSkus != null && k < offerSkus.length(); ++k)
                {
                    JSONObject sku = offerSkus.optJSONObject(k);
                    Sku skuList = new Sku();
                    skuList.a = sku.optString("skuId");
                    skuList.c = sku.optInt("quantity");
                    skuList.b = sku.optString("skuAmount");
                    skuList.e = sku.optString("name");
                    skuList.d = sku.optBoolean("autoApply");
                    SKUOfferDetails skuOffers = new SKUOfferDetails();
                    JSONObject skuTotalDetail = sku.optJSONObject("skuTotalDiscountDetail");
                    if(skuTotalDetail != null)
                    {
                        SkuDiscountDetails skuTotalObj = new SkuDiscountDetails();
                        skuTotalObj.b = JsonUtils.parseAmount(skuTotalDetail,"totalInstantDiscount");
                        skuTotalObj.a = JsonUtils.parseAmount(skuTotalDetail,"totalCashbackDiscount");
                        skuTotalObj.c = JsonUtils.parseAmount(skuTotalDetail,"totalDiscountedAmount");
                    }
                    skuOffers.sku = skuList;
                    skuOffers.isValid = sku.optBoolean("isValid");
                    // A SKU is added to the list only when it has its own offers array; SKUs
                    // without one are left out.
                    if (sku.optJSONArray("offers") != null) {
                        offers = sku.optJSONArray("offers");
                        if (offers != null) {
                            skuOffers.offers = parseOfferList(offers);
                        }
                        SkuOfferDetails.add(skuOffers);
                    }
                }
                offerDetailsObject.skuOfferDetails = SkuOfferDetails;
            }
        }

        offerDetailsObject.autoApply = offerDetails.optBoolean("autoApply");
    }

    /**
     * Returns one entry per element that is a JSON object. Elements that are not objects throw
     * inside getJSONObject and are skipped, so the list can be shorter than the array. Exceptions
     * other than JSONException from parseOfferInfo are not caught here.
     */
    public final List<ValidateOfferInfo> parseOfferList(JSONArray offers) {
        ArrayList<ValidateOfferInfo> offerList = new ArrayList<>();

        for (int i = 0; i < offers.length(); i++) {
            try {
                offerList.add(parseOfferInfo(offers.getJSONObject(i)));
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        return offerList;
    }

    /**
     * Copies one offer's fields, using empty strings, false or NaN for missing optional values.
     * maxTxnAmount and minTxnAmount are required, and a missing key throws NullPointerException.
     * Each value is parsed from its text form, so 5000 and "5000" both give 5000.0.
     */
    public final ValidateOfferInfo parseOfferInfo(JSONObject offer) {
        ValidateOfferInfo offerInfo = new ValidateOfferInfo();
        offerInfo.offerKey = offer.optString("offerKey");
        String offerType = offerInfo.offerType = offer.optString("offerType");
        offerInfo.title = offer.optString("title");
        offerInfo.description = offer.optString("description");
        offerInfo.validFrom = offer.optString("validFrom");
        offerInfo.validTo = offer.optString("validTo");
        offerInfo.tnc = offer.optString("tnc");
        offerInfo.tncLink = offer.optString("tncLink");
        offerInfo.discountType = offer.optString("discountType");
        offerInfo.offerPercentage = offer.optString("offerPercentage");
        offerInfo.maxDiscountPerTxn = offer.optDouble("maxDiscountPerTxn");
        offerInfo.maxTxnAmount = Double.parseDouble(Objects.requireNonNull(offer.opt("maxTxnAmount")).toString());
        offerInfo.minTxnAmount = Double.parseDouble(Objects.requireNonNull(offer.opt("minTxnAmount")).toString());
        offerInfo.status = offer.optString("status");
        offerInfo.isNce = offer.optBoolean("isNce");
        offerInfo.isValid = offer.optBoolean("isValid");
        offerInfo.offerCategory = offer.optString("offerCategory");
        offerInfo.isSkuOffer = offer.optBoolean("isSkuOffer");
        offerInfo.isAllPaymentMethodsAvailable = offer.optBoolean("isAllPaymentMethodsAvailable");
        offerInfo.disallowTransactionInvalidOffer = offer.optBoolean("disallowTransactionInvalidOffer");
        offerInfo.amount = JsonUtils.parseAmount(offer, "amount");
        offerInfo.discount = JsonUtils.parseAmount(offer, "discount");
        offerInfo.discountedAmount = JsonUtils.parseAmount(offer, "discountedAmount");
        // The discount details repeat the offer's discount, discounted amount and type in a
        // separate object attached to the offer.
        DiscountDetailsofOffers discountDetailsofOffers = new DiscountDetailsofOffers();
        discountDetailsofOffers.discount = JsonUtils.parseAmount(offer, "discount");
        discountDetailsofOffers.offerType = offerType;
        discountDetailsofOffers.discountedAmount = JsonUtils.parseAmount(offer, "discountedAmount");
        offerInfo.discountDetailsofOffers = discountDetailsofOffers;
        return offerInfo;
    }
}

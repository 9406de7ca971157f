/*
 * Sends the transaction data in the config to the offers endpoint, turns the JSON reply into a
 * FetchofferDetails tree on a PayuResponse, and hands that response to the checkout model.
 * doInBackground makes the request and reads the top-level result, passing each offer through
 * parseOfferInfo, both those in the main list and those under each SKU. parseOfferInfo fills a
 * FetchOfferInfo in place and hands its card, per-method and EMI sections to parseCardOffers,
 * parsePaymentOptionOffers and parseEmiOffers. onPostExecute receives what doInBackground
 * returned. A failure reaches the model only as an error code, status and message on the
 * response's postData.
 */
package com.payu.india.Tasks;

import com.payu.checkoutpro.models.FetchOffersApiObject;
import com.payu.india.Model.BankOfferInfoCards;
import com.payu.india.Model.CardsOfferInfo;
import com.payu.india.Model.DiscountDetailsofOffers;
import com.payu.india.Model.EMIOptionInOffers;
import com.payu.india.Model.EmiOfferInfo;
import com.payu.india.Model.FetchOfferInfo;
import com.payu.india.Model.FetchofferDetails;
import com.payu.india.Model.NetworkOfferInfoCards;
import com.payu.india.Model.PayUUserDetails;
import com.payu.india.Model.PaymentOptionOfferinfo;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Model.SkuOfferInfo;
import com.payu.india.Payu.CommandParams;
import com.payu.india.Payu.HttpRequest;
import com.payu.india.Payu.JsonUtils;
import com.payu.india.Tasks.base.PayUAsyncTask;
import com.payu.paymentparamhelper.Sku;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as a PayUAsyncTask: params[0] of doInBackground must be a PayuConfig, and checkoutModel is
 * called from onPostExecute with the result.
 */
public class GetAllOffersTask extends PayUAsyncTask {

    /**
     * Checkout model that receives the offers response
     */
    public FetchOffersApiObject checkoutModel;

    public GetAllOffersTask(FetchOffersApiObject checkoutModel) {
        // The model is only stored here and is not used until onPostExecute, so it must be
        // non-null by then.
        this.checkoutModel = checkoutModel;
    }

    /**
     * This task makes the api call that fetches
     * all offers for the transaction
     *
     * @param params payuconfig
     * @return response holding the parsed offer details
     */

    @Override
    public Object doInBackground(Object[] params) {


        // Only params[0] is read, and it is read before the try block, so a missing or wrongly
        // typed argument is not turned into an error code below.
        PayuConfig config = (PayuConfig) params[0];
        // Declared outside the try block so the finally block can close any stream that was
        // opened, even after a read or parse failure.
        InputStream inputStream = null;
        // Returned on every path out of the try block; which of its fields are filled depends on
        // how far the request and the parse got.
        PayuResponse decodedResponse = new PayuResponse();
        // Starts with the PostData defaults; only the catch blocks below overwrite its code,
        // status and result.
        PostData postData = new PostData();

        try {

            /**
             * Construct a https connection with the required headers
             * and post to the offers api
             */

            URL url = null;

            // Environment 2 selects the second base URL; 0 and every other value use the first, so
            // url is never left null.
            switch (config.environment) {

                case 0:
                    url = new URL("https://api.gateway.example/");
                    break;
                case 2:
                    url = new URL("https://sandbox.gateway.example/");
                    break;
                default:
                    url = new URL("https://api.gateway.example/");
            }

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            requestBuilder.method = HttpRequest.Method.POST;
            // Both base URLs end in a slash, so appending the relative path to the URL's string
            // form gives a single well-formed address.
            requestBuilder.url = url + "offers/transactions";
            // config.data is sent unchanged as the JSON body.
            requestBuilder.postData = config.data;
            // Headers come from the shared CommandParams instance, keyed by this command name.
            requestBuilder.headers = CommandParams.getInstance().getHeaders("get_all_offer_details");
            requestBuilder.contentType = "application/json";
            final HttpsURLConnection conn = JsonUtils.getHttpsConnection(requestBuilder.build());

            // A null connection skips reading and parsing; the task then returns a response with
            // no rawResponse and a default postData that carries no error code.
            if (conn != null) {
                inputStream = conn.getInputStream();

                ByteArrayOutputStream response = new ByteArrayOutputStream();
                byte[] byteArray = new byte[1024];
                int readCount = 0;

                // Copies the body in chunks of up to 1024 bytes until read returns -1 at end of
                // stream; for example, reads returning 1024, 1024 and 452 bytes build a 2500-byte
                // body.
                while ((readCount = inputStream.read(byteArray)) != -1) {
                    response.write(byteArray, 0, readCount);
                }

                // toString decodes the bytes with the platform default charset; a body that is not
                // a JSON object throws JSONException, which becomes code 5014 below.
                JSONObject jsonObject = new JSONObject(response.toString());
                decodedResponse.rawResponse = jsonObject;

                // optJSONObject returns null when result is absent or not an object, in which case
                // fetchOfferDetails is never set on the response.
                JSONObject resultObject = jsonObject.optJSONObject("result");

                /**
                 * Capture Get offers response to model class object
                 */
                FetchofferDetails fetchofferDetails = new FetchofferDetails();

                if (resultObject != null) {
                    // optBoolean gives false when the key is missing or not boolean-like.
                    fetchofferDetails.userPersonalizedOffersAvailable = resultObject.optBoolean("isUserPersonalizedOffersAvailable");
                    fetchofferDetails.couponsAvailable = resultObject.optBoolean("couponsAvailable");

                    JSONArray offerArray = resultObject.optJSONArray("offers");

                    // An absent or empty offers array leaves offerList unassigned rather than set
                    // to an empty list.
                    if (offerArray != null && offerArray.length() > 0) {
                        ArrayList<FetchOfferInfo> fetchOfferInfoList = new ArrayList<FetchOfferInfo>();
                        for (int i = 0; i < offerArray.length(); i++) {

                            // getJSONObject throws if an entry is not an object, which abandons
                            // the whole parse into the JSONException catch with rawResponse
                            // already stored.
                            JSONObject offers = offerArray.getJSONObject(i);

                            FetchOfferInfo fetchOfferInfo = new FetchOfferInfo();
                            // parseOfferInfo catches its own JSONExceptions, so a malformed offer
                            // is still added, holding whatever fields were filled before the
                            // failure.
                            parseOfferInfo(fetchOfferInfo, offers);
                            fetchOfferInfoList.add(fetchOfferInfo);
                        }
                        fetchofferDetails.offerList = fetchOfferInfoList;

                    }

                    //parse skusDetail object
                    JSONObject skusDetailObject = resultObject.optJSONObject("skusDetail");

                    // When skusDetail is present, skuOfferList is always assigned, even if it ends
                    // up empty.
                    if(skusDetailObject != null) {
                        JSONArray skusArray = skusDetailObject.optJSONArray("skus");

                        //construct skuoffer info list
                        ArrayList<SkuOfferInfo> skuOfferInfoList = new ArrayList<>();

                        //iterate skus
                        for (int i = 0; skusArray != null && i < skusArray.length(); i++) {

                            //hold obj to skuofferinfo
                            SkuOfferInfo skuOfferInfo = new SkuOfferInfo();

                            //parse sku object
                            JSONObject skuInfoObj = skusArray.optJSONObject(i);

                            //offers available on this sku
                            JSONArray skuOffersArray = skuInfoObj.optJSONArray("offers");

                            // SKUs without offers are dropped, so three SKUs where only the second
                            // has offers yield a one-entry skuOfferList.
                            if (skuOffersArray != null && skuOffersArray.length() > 0) {

                                String skuId = skuInfoObj.optString("skuId");
                                String skuAmount = skuInfoObj.optString("skuAmount");
                                // optString and optInt give an empty string and 0 when skuId,
                                // skuAmount or quantity is missing.
                                int quantity = skuInfoObj.optInt("quantity");

                                //create list for offers
                                ArrayList<FetchOfferInfo> skuOffersInfoList = new ArrayList<FetchOfferInfo>();
                                //parse sku offers array
                                for (int j = 0; j < skuOffersArray.length(); j++) {

                                    //hold Fetch offer info obj
                                    FetchOfferInfo fetchOfferInfo = new FetchOfferInfo();
                                    //parse offers obj under sku
                                    JSONObject jsonObject1 = skuOffersArray.getJSONObject(j);

                                    parseOfferInfo(fetchOfferInfo, jsonObject1);

                                    skuOffersInfoList.add(fetchOfferInfo);
                                }

                                //initialize sku detail
                                Sku sku = new Sku();

                                //update param
                                sku.skuId = skuId;
                                sku.skuAmount = skuAmount;
                                sku.quantity = quantity;

                                //update sku offers to skuofferinfo
                                skuOfferInfo.offers = skuOffersInfoList;

                                //update sku to skuofferinfo
                                skuOfferInfo.sku = sku;

                                //add data to skuofferinfo list
                                skuOfferInfoList.add(skuOfferInfo);
                            }
                        }
                        fetchofferDetails.skuOfferList = skuOfferInfoList;
                    }

                    //set on decoded response obj
                    decodedResponse.fetchOfferDetails = fetchofferDetails;
                }
                JsonUtils.closeStream(inputStream);
            }
        } catch (ProtocolException PE) {
            // ProtocolException is caught ahead of its superclass IOException, as Java requires;
            // both produce code 5016.
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(PE.getMessage());
        } catch (IOException IOE) {
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(IOE.getMessage());
        } catch (JSONException jsonexception) {
            // Only JSON errors outside parseOfferInfo reach here, such as an unparseable body or a
            // non-object offer entry.
            postData.setCode(5014);
            postData.setStatus("ERROR");
            postData.setResult(jsonexception.getMessage());
        } finally {
            // Runs after success and after every caught failure; a null stream means the
            // connection was never opened or getInputStream threw.
            if (inputStream != null) {
                JsonUtils.closeStream(inputStream);
            }
        }
        // A caught request or parse exception sets an error code, status and message on postData;
        // otherwise it keeps the defaults of a new PostData.
        decodedResponse.postData = postData;
        return decodedResponse;
    }

    /**
     * On post execute mark the task finished and
     * send the payuresponse to the checkout model
     * @param result
     */
    @Override
    public void onPostExecute(Object result) {
        PayuResponse response = (PayuResponse) result;
        // The task is marked finished before the hand-off; the model receives the response on
        // every outcome and has to check postData for an error code.
        this.status = Status.FINISHED;
        checkoutModel.onFetchOffersResponse(response);
    }

    /**
     * parse a network or bank object to a payment option offer
     * @param code
     * @param resultjsonObject
     * @return
     */
    public final PaymentOptionOfferinfo parsePaymentOptionOffer(JSONObject resultjsonObject, String code){
        // The caller's code becomes paymentOption and the object's own code field becomes
        // paymentCode; for example, code creditCard with {title: T, code: C} gives paymentOption
        // creditCard, title T and paymentCode C. Missing fields become empty strings.
        PaymentOptionOfferinfo paymentOptionOfferinfo = new PaymentOptionOfferinfo();
        paymentOptionOfferinfo.paymentOption = code;
        paymentOptionOfferinfo.title = resultjsonObject.optString("title");
        paymentOptionOfferinfo.paymentCode = resultjsonObject.optString("code");
        return paymentOptionOfferinfo;

    }

    /**
     * pass input attributes to method to get fetch offer info
     * @param code
     * @param resultjsonObject
     * @return
     */
    public final ArrayList<PaymentOptionOfferinfo> parsePaymentOptionOffers(String code, JSONObject resultjsonObject){
        ArrayList<PaymentOptionOfferinfo> paymentOptionOfferinfoList = new ArrayList<>();
        // A missing or non-array key gives null, and the loop guard then returns an empty list.
        JSONArray paymentOptionsOffersArray = resultjsonObject.optJSONArray(code);
        for ( int k = 0; paymentOptionsOffersArray != null && k < paymentOptionsOffersArray.length(); k++) {

            JSONObject voucherObj = null;

            try {
                voucherObj = paymentOptionsOffersArray.getJSONObject(k);
            } catch (JSONException e) {
                e.getMessage();
            }

            PaymentOptionOfferinfo paymentOptionOfferinfo = new PaymentOptionOfferinfo();
            paymentOptionOfferinfo.paymentOption = code;
            paymentOptionOfferinfo.title = voucherObj.optString("title");
            // Unlike parsePaymentOptionOffer, these entries take their code from a paymentCode
            // field rather than from code.
            paymentOptionOfferinfo.paymentCode = voucherObj.optString("paymentCode");
            paymentOptionOfferinfoList.add(paymentOptionOfferinfo);
        }
        return paymentOptionOfferinfoList;
    }

    /**
     * Parse input data to method to get cards offer data
     * @param code
     * @param resultjsonObject
     * @param networkOfferInfoCards
     * @param bankOfferInfoCards
     * @param fetchOfferInfo
     */
    public final void parseCardOffers(String code, JSONObject resultjsonObject,
                                 NetworkOfferInfoCards networkOfferInfoCards,
                                 BankOfferInfoCards bankOfferInfoCards,
                                 FetchOfferInfo fetchOfferInfo){
        // Two separate lists gather network and bank entries across every element of the card
        // array.
        ArrayList<PaymentOptionOfferinfo> networkInfoList = new ArrayList<>(), bankInfoList = new ArrayList<>();
        JSONArray cardOffersArray = resultjsonObject.optJSONArray(code);
        // A JSONException in one element is swallowed, so entries already added from that element
        // stay in the lists and later elements are still read.
        for ( int k = 0; cardOffersArray != null && k < cardOffersArray.length(); k++) {
            try {
                JSONObject cardOfferObj = cardOffersArray.getJSONObject(k);
                JSONArray networksArray = cardOfferObj.optJSONArray("networks");
                JSONArray banksArray = cardOfferObj.optJSONArray("banks");
                for( int read = 0; networksArray != null && read < networksArray.length(); read ++){
                    networkInfoList.add(parsePaymentOptionOffer(networksArray.getJSONObject(read),code));
                }
                for( int read = 0; banksArray != null && read < banksArray.length(); read ++){
                    bankInfoList.add(parsePaymentOptionOffer(banksArray.getJSONObject(read),code));
                }
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        // Any code other than creditCard is stored as debit card offers.
        if (code.equals("creditCard")) {
            networkOfferInfoCards.creditCardOffers = networkInfoList;
            bankOfferInfoCards.creditCardOffers = bankInfoList;
        } else {
            networkOfferInfoCards.debitCardOffers = networkInfoList;
            bankOfferInfoCards.debitCardOffers = bankInfoList;
        }

        //update info in cards offerinfo
        CardsOfferInfo cardsOfferInfo = new CardsOfferInfo();
        // The caller passes the same two holders for the credit and debit calls, so a second call
        // keeps the first call's lists; each call rebuilds cardsOfferInfo around those shared
        // holders, and the last one carries both card types.
        cardsOfferInfo.bankOfferInfoCards = bankOfferInfoCards;
        cardsOfferInfo.networkOfferInfoCards = networkOfferInfoCards;
        fetchOfferInfo.cardsOfferInfo = cardsOfferInfo;
    }

    /**
     * parse input data to method to get emi offers list
     * @param code
     * @param resultjsonObject
     * @return
     */
    public final ArrayList<EMIOptionInOffers> parseEmiOffers(String code, JSONObject resultjsonObject){
        // code selects a sub-object of the emi object passed in, such as creditCard or debitCard;
        // if it is absent, the result is an empty list, never null.
        JSONObject jsonObject1 = resultjsonObject.optJSONObject(code);
        ArrayList<EMIOptionInOffers> itemsInEmiOfferList = new ArrayList<EMIOptionInOffers>();
        if (jsonObject1 != null) {
            JSONArray jsonArray = jsonObject1.optJSONArray("banks");
            for (int read = 0; jsonArray != null && read < jsonArray.length(); read++) {
                JSONObject itemsInEmiOffer = jsonArray.optJSONObject(read);
                EMIOptionInOffers emiOptionOffers = new EMIOptionInOffers();
                // cardType records which sub-object the bank entry came from.
                emiOptionOffers.cardType = code;
                emiOptionOffers.bankCode = itemsInEmiOffer.optString("bankCode");
                ArrayList<PaymentOptionOfferinfo> tenureOptionsList = new ArrayList<PaymentOptionOfferinfo>();
                JSONArray tenureOptionsArray = itemsInEmiOffer.optJSONArray("tenureOption");
                // Each tenure option keeps only paymentCode and title; a bank with no tenureOption
                // array gets an empty list.
                for (int j = 0; tenureOptionsArray != null && j < tenureOptionsArray.length(); j++) {
                    PaymentOptionOfferinfo tenureOptions = new PaymentOptionOfferinfo();

                    JSONObject tenureOptionsObject = tenureOptionsArray.optJSONObject(j);
                    tenureOptions.paymentCode = tenureOptionsObject.optString("paymentCode");
                    tenureOptions.title = tenureOptionsObject.optString("title");
                    tenureOptionsList.add(tenureOptions);
                }
                emiOptionOffers.tenureOptions = tenureOptionsList;
                itemsInEmiOfferList.add(emiOptionOffers);
            }
        }
        return itemsInEmiOfferList;
    }

    /**
     * parse input attributes and return a fetch offer info object
     * @param fetchOfferInfo
     * @param jsonObject
     */
    public final void parseOfferInfo(FetchOfferInfo fetchOfferInfo, JSONObject jsonObject){
        try {
            // String fields use optString, so missing keys become empty strings, not null.
            fetchOfferInfo.type = jsonObject.optString("type");
            fetchOfferInfo.offerKey = jsonObject.optString("offerKey");
            fetchOfferInfo.title = jsonObject.optString("title");
            fetchOfferInfo.description = jsonObject.optString("description");
            fetchOfferInfo.tnc = jsonObject.optString("tnc");
            fetchOfferInfo.tncLink = jsonObject.optString("tncLink");
            // opt returns the raw value and toString is parsed, so a number or a numeric string
            // both work; for example, 500 or "500" gives 500.0.
            fetchOfferInfo.minTxnAmount = Double.parseDouble(jsonObject.opt("minTxnAmount").toString());
            fetchOfferInfo.maxTxnAmount = Double.parseDouble(jsonObject.opt("maxTxnAmount").toString());
            fetchOfferInfo.offerType = jsonObject.optString("offerType");
            fetchOfferInfo.validFrom = jsonObject.optString("validFrom");
            fetchOfferInfo.validTo = jsonObject.optString("validTo");
            fetchOfferInfo.skuOffer = jsonObject.optBoolean("isSkuOffer");
            fetchOfferInfo.allPaymentMethodsAvailable = jsonObject.optBoolean("isAllPaymentMethodsAvailable");
            Set<String> stringSet = JsonUtils.stringSet;
            // isNull is true both for a missing key and for JSON null, so either case leaves
            // offerCategory null; any other value is cast to String.
            fetchOfferInfo.offerCategory = jsonObject.isNull("offerCategory") ? null : (String) jsonObject.opt("offerCategory");

            fetchOfferInfo.amount = JsonUtils.getAmount(jsonObject, "amount");
            fetchOfferInfo.discount = JsonUtils.getAmount(jsonObject, "discount");
            fetchOfferInfo.discountedAmount = JsonUtils.getAmount(jsonObject, "discountedAmount");
            fetchOfferInfo.toDisplay = jsonObject.optBoolean("toDisplay");
            fetchOfferInfo.userVerificationRequired = jsonObject.optBoolean("isUserVerificationRequired");

            // discount detail
            DiscountDetailsofOffers discountDetailsofOffer = new DiscountDetailsofOffers();
            if (jsonObject.optJSONObject("discountDetail") != null) {
                JSONObject jsonObjectDiffDis = jsonObject.getJSONObject("discountDetail");
                // get throws JSONException when maxDiscount, discount or discountedAmount is
                // missing, which ends this offer's parsing at the outer catch and leaves later
                // fields unset; a JSON null equals null under org.json, so it parses as 0.
                discountDetailsofOffer.maxDiscount = Double.parseDouble(!jsonObjectDiffDis.get("maxDiscount").equals(null) ? jsonObjectDiffDis.get("maxDiscount").toString() : "0");
                discountDetailsofOffer.discountPercentage = jsonObjectDiffDis.optString("discountPercentage");
                discountDetailsofOffer.discount = Double.parseDouble(!jsonObjectDiffDis.get("discount").equals(null) ? jsonObjectDiffDis.get("discount").toString() : "0");
                discountDetailsofOffer.discountType = jsonObjectDiffDis.optString("discountType");
                discountDetailsofOffer.discountedAmount = Double.parseDouble(!jsonObjectDiffDis.get("discountedAmount").equals(null) ? jsonObjectDiffDis.get("discountedAmount").toString() : "0");
                // discountDetails is set only when a discountDetail object exists.
                fetchOfferInfo.discountDetails = discountDetailsofOffer;
            }

            //no cost emi
            fetchOfferInfo.noCostEmi = jsonObject.optBoolean("isNoCostEmi");

            // CREDIT CARD Offers

            BankOfferInfoCards bankOfferInfoCards = new BankOfferInfoCards();
            // One pair of holders is shared by the credit and debit calls below, so a single
            // CardsOfferInfo ends up holding both card types.
            NetworkOfferInfoCards networkOfferInfoCards = new NetworkOfferInfoCards();

            // Card offers are parsed only when the key holds an array; otherwise cardsOfferInfo
            // stays unset.
            if (jsonObject.optJSONArray("creditCard") != null) {
                parseCardOffers("creditCard", jsonObject, networkOfferInfoCards, bankOfferInfoCards, fetchOfferInfo);
            }

            // DEBIT CARD Offers

            if (jsonObject.optJSONArray("debitCard") != null) {
                parseCardOffers("debitCard", jsonObject, networkOfferInfoCards, bankOfferInfoCards, fetchOfferInfo);
            }

            //parse netbanking offers
            if(jsonObject.optJSONArray("netBanking") != null){
                //pass net banking and return offer info array
                fetchOfferInfo.netBankingOffers = parsePaymentOptionOffers("netBanking", jsonObject);
            }
            //parse wallet offers
            if(jsonObject.optJSONArray("wallet") != null){
                //pass wallet and return offer info array
                fetchOfferInfo.walletOffers = parsePaymentOptionOffers("wallet", jsonObject);
            }

            //parse upi offers
            if(jsonObject.optJSONArray("upi") != null){
                //pass upi and return offer info array
                fetchOfferInfo.upiOffers = parsePaymentOptionOffers("upi", jsonObject);
            }

            //parse bnpl offers
            if(jsonObject.optJSONArray("BNPL".toLowerCase()) != null){
                //pass bnpl and return offer info array
                fetchOfferInfo.bnplOffers = parsePaymentOptionOffers("BNPL".toLowerCase(), jsonObject);
            }

            //parse clw offers
            if(jsonObject.optJSONArray("clw".toLowerCase()) != null){
                //pass clw and return offer info array
                fetchOfferInfo.clwOffers = parsePaymentOptionOffers("clw".toLowerCase(), jsonObject);
            }

            //parse emi offers
            if(jsonObject.optJSONObject("EMI".toLowerCase()) != null){
                //emi offers json object
                JSONObject resultjsonObject = jsonObject.optJSONObject("EMI".toLowerCase());

                //create emi offer object
                EmiOfferInfo emiOfferInfo = new EmiOfferInfo();

                // Both card types are read from the same emi object; each list is empty, not null,
                // when its key is absent.
                emiOfferInfo.debitCardEmiOffers = parseEmiOffers("debitCard", resultjsonObject);
                emiOfferInfo.creditCardEmiOffers = parseEmiOffers("creditCard", resultjsonObject);
                fetchOfferInfo.emiOfferInfo = emiOfferInfo;
            }

            // userDetails is attached only when a userDetail object is present.
            PayUUserDetails userDetails = new PayUUserDetails();
            if (jsonObject.optJSONObject("userDetail") != null) {
                JSONObject userDetailsObj = jsonObject.getJSONObject("userDetail");
                userDetails.firstName = userDetailsObj.optString("firstName");
                userDetails.phoneNo = userDetailsObj.optString("phoneNo");
                userDetails.email = userDetailsObj.optString("email");
                fetchOfferInfo.userDetails = userDetails;

            }
        } catch (JSONException jsonException) {
            // A JSONException stops this offer at the failing field; the offer keeps what was
            // filled so far, and the caller carries on with the next one.
            jsonException.getMessage();
        }
    }
}

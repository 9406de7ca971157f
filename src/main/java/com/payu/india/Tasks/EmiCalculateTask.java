/*
 * Calls the EMI calculation endpoint in the background, then turns the JSON result into a flat
 * list of EmiDetails handed to the listener's checkoutProListener. doInBackground picks the host
 * from the config's environment and posts with the merchant key and a hash taken from
 * CommandParams. It stores the parsed body on a PayuResponse, or records an error code and message
 * in its PostData when the URL, the I/O or the JSON fails. onPostExecute receives that same
 * PayuResponse, walks result by EMI type and then by bank code, and reports either the list or
 * null.
 */
package com.payu.india.Tasks;

import com.payu.base.models.calculateEmi.EmiDetails;
import com.payu.base.models.calculateEmi.NceDiscount;
import com.payu.checkoutpro.models.CalculateEmiApiObject;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.CommandParams;
import com.payu.india.Payu.HttpRequest;
import com.payu.india.Payu.HttpsConnectionUtils;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmiCalculateTask extends PayUAsyncTask {

    /**
     * Receives the outcome through its checkoutProListener; it must be non-null by the time
     * onPostExecute runs, which checks it with requireNonNull.
     */
    public CalculateEmiApiObject listener;

    public EmiCalculateTask(CalculateEmiApiObject listener) {
        this.listener = listener;
    }

    /**
     * Expects objects to be a PayuConfig array whose first element supplies environment and key;
     * any other array type fails the cast with a ClassCastException that none of the catch blocks
     * handle.
     */
    @Override
    public Object doInBackground(Object[] objects) {
        InputStream is = null;
        PayuResponse payuResponse = new PayuResponse();
        PostData postData = new PostData();

        PayuConfig[] configs = (PayuConfig[]) objects;
        PayuConfig payuConfig = configs[0];


        try {
            URL url;
            // Environment 2 selects the sandbox host; 0 and every other value use the production
            // host, so any unexpected value ends up at production.
            if (payuConfig.environment == 0)
                url = new URL("https://api.payu.in/");
            else if (payuConfig.environment == 2)
                url = new URL("https://sandbox.payu.in/");
            else
                url = new URL("https://api.payu.in/");

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            requestBuilder.method = HttpRequest.Method.POST;
            // The base URL ends in a slash, so appending the path by string concatenation gives a
            // well-formed endpoint.
            requestBuilder.url = url + "calculateEmi/v3";
            requestBuilder.merchantKey = payuConfig.key;
            // The hash is looked up by name in the shared CommandParams singleton, so it must have
            // been stored there under calculate_emi_hash before this task runs.
            requestBuilder.hash = CommandParams.getInstance().getHash("calculate_emi_hash");
            requestBuilder.contentType = "application/json";

            HttpsURLConnection httpsURLConnection = HttpsConnectionUtils.openConnection(requestBuilder.build());

            // A null connection skips the read, leaving jsonObject unset and the PostData
            // untouched, which onPostExecute then reports as a null list.
            if (httpsURLConnection != null) {
                is = httpsURLConnection.getInputStream();

                // The body is copied in 1024-byte chunks until read returns -1 and is decoded with
                // the platform default charset; getInputStream above throws IOException for an
                // HTTP error status, so such responses are never parsed.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                byte[] buff = new byte[1024];
                for (int n; (n = is.read(buff)) != -1; ) {
                    buffer.write(buff, 0, n);
                }

                // A body that is not a JSON object throws JSONException here and is recorded with
                // code 5014.
                JSONObject responseObj = new JSONObject(buffer.toString());
                payuResponse.jsonObject = responseObj;
            }
        } catch (MalformedURLException e) {
            // Each failure kind gets its own code (5022 for a malformed URL, 5014 for bad JSON,
            // 5016 for other I/O) with the exception message as result; MalformedURLException must
            // be caught before IOException because it is a subclass.
            postData.setCode(5022);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } catch (JSONException e) {
            postData.setCode(5014);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } catch (IOException e) {
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } finally {
            // The stream is closed on every path, including after an exception thrown inside the
            // read loop.
            if (is != null)
                HttpsConnectionUtils.closeQuietly(is);
        }
        // responseStatus is always assigned, but on success it is a fresh PostData with no code or
        // status set here; onPostExecute ignores it and goes only by jsonObject.
        payuResponse.responseStatus = postData;
        return payuResponse;
    }


    /**
     * Marks the task finished, then expects result to be an object keyed by EMI type whose values
     * are objects keyed by bank code, each bank entry becoming one EmiDetails. A missing result
     * key or any absent required field throws JSONException, which is rethrown unchecked so it
     * escapes instead of reaching the listener.
     */
    @Override
    public void onPostExecute(Object object) {
        try {
            PayuResponse payuResponse = (PayuResponse) object;
            status = Status.FINISHED;
            CalculateEmiApiObject listener = this.listener;
            Objects.requireNonNull(listener);
            JSONObject responseJson;
            JSONObject result;
            if (payuResponse != null && (responseJson = payuResponse.jsonObject) != null) {
                result = responseJson.getJSONObject("result");
            } else {
                result = null;
            }
            // An empty or absent result is reported as onEmiCalculated(null) rather than as an
            // empty list.
            if (result != null && result.length() != 0) {
                Iterator<String> emiTypes = result.keys();
                ArrayList<EmiDetails> emiDetailsList = new ArrayList<>();
                while (emiTypes.hasNext()) {
                    String emiType = emiTypes.next();
                    JSONObject currentJson = payuResponse.jsonObject;
                    Iterator<String> bankCodes;
                    if (currentJson != null) {
                        // Looks the EMI-type object up again from the full response; each of its
                        // keys is a bank code.
                        bankCodes = currentJson.getJSONObject("result").getJSONObject(emiType).keys();
                    } else {
                        bankCodes = null;
                    }
                    if (bankCodes != null) {
                        while (bankCodes.hasNext()) {
                            String bankCode = bankCodes.next();
                            JSONObject emiJson = payuResponse.jsonObject.getJSONObject("result").getJSONObject(emiType)
                                    .getJSONObject(bankCode);
                            EmiDetails emiDetails = new EmiDetails();
                            NceDiscount nceDiscount = new NceDiscount();
                            NceDiscount offerDiscount = new NceDiscount();
                            // These fields are required: getDouble and getString throw
                            // JSONException when a key is missing, and getDouble also throws when
                            // the value is not numeric, aborting the whole list.
                            emiDetails.setTransactionAmount(emiJson.getDouble("transactionAmount"));
                            emiDetails.setEmiAmount(emiJson.getDouble("emiAmount"));
                            emiDetails.setAdditionalCost(emiJson.getDouble("additionalCost"));
                            emiDetails.setBankRate(emiJson.getDouble("bankRate"));
                            emiDetails.setBankCharge(emiJson.getDouble("bankCharge"));
                            emiDetails.setAmount(emiJson.getDouble("amount"));
                            emiDetails.setCardType(emiJson.getString("cardType"));
                            emiDetails.setTenure(emiJson.getString("tenure"));
                            emiDetails.setLoanAmount(emiJson.getString("loanAmount"));

                            JSONObject offerDiscountJson = emiJson.getJSONObject("offerDiscount");
                            // offerDiscount is attached only when its total is not exactly 0.0,
                            // and instant and cashback are read only in that case; nceDiscount
                            // follows the same rule below, and both objects must exist in every
                            // bank entry.
                            offerDiscount.setTotal(offerDiscountJson.optDouble("total"));
                            if (offerDiscount.getTotal() != 0.0) {
                                offerDiscount.setInstant(offerDiscountJson.optDouble("instant"));
                                offerDiscount.setCashback(offerDiscountJson.optDouble("cashback"));
                                emiDetails.setOfferDiscount(offerDiscount);
                            }

                            JSONObject nceDiscountJson = emiJson.getJSONObject("nceDiscount");
                            nceDiscount.setTotal(nceDiscountJson.optDouble("total"));
                            if (nceDiscount.getTotal() != 0.0) {
                                nceDiscount.setInstant(nceDiscountJson.optDouble("instant"));
                                nceDiscount.setCashback(nceDiscountJson.optDouble("cashback"));
                                emiDetails.setNceDiscount(nceDiscount);
                            }

                            // When SKUs are present, the discounts are the sums over all SKUs
                            JSONArray skuArray = emiJson.optJSONArray("sku");
                            // The per-SKU sums replace whatever the top-level totals set, and both
                            // discounts are attached even when they sum to zero. Example: SKUs
                            // with offer instant 50 and 30 and cashback 0 and 20 give instant 80,
                            // cashback 20 and total 100. A missing instant or cashback counts as
                            // 0.0, but each SKU must carry offerDiscount and nceDiscount objects.
                            if ((skuArray == null ? 0 : skuArray.length()) > 0) {
                                JSONArray skus = emiJson.optJSONArray("sku");
                                int skuCount = skus == null ? 0 : skus.length();
                                double offerInstant = 0.0;
                                double offerCashback = 0.0;
                                double nceInstant = 0.0;
                                double nceCashback = 0.0;
                                for (int i = 0; i < skuCount; i++) {
                                    JSONObject skuOffer = skus.getJSONObject(i).getJSONObject("offerDiscount");
                                    offerInstant += skuOffer.optDouble("instant", 0.0);
                                    offerCashback += skuOffer.optDouble("cashback", 0.0);
                                    JSONObject skuNce = skus.getJSONObject(i).getJSONObject("nceDiscount");
                                    nceInstant += skuNce.optDouble("instant", 0.0);
                                    nceCashback += skuNce.optDouble("cashback", 0.0);
                                }
                                offerDiscount.setInstant(offerInstant);
                                offerDiscount.setCashback(offerCashback);
                                offerDiscount.setTotal(offerInstant + offerCashback);
                                nceDiscount.setInstant(nceInstant);
                                nceDiscount.setCashback(nceCashback);
                                nceDiscount.setTotal(nceInstant + nceCashback);
                                emiDetails.setOfferDiscount(offerDiscount);
                                emiDetails.setNceDiscount(nceDiscount);
                            }

                            // totalPayableAmount is required, while subventionAmount, emi_value
                            // and emi_interest_paid use optDouble, which yields NaN when the key
                            // is absent.
                            emiDetails.setTotalPayableAmount(emiJson.getDouble("totalPayableAmount"));
                            emiDetails.setSubventionAmount(emiJson.optDouble("subventionAmount"));
                            emiDetails.setEmiValue(emiJson.optDouble("emi_value"));
                            emiDetails.setEmiInterestPaid(emiJson.optDouble("emi_interest_paid"));
                            emiDetails.setEmiBankCode(bankCode);
                            if (emiJson.has("processingFee")) {
                                JSONObject processingFeeJson = emiJson.getJSONObject("processingFee");
                                emiDetails.setProcessingFee(StringsKt.toDoubleOrNull(processingFeeJson.getString("fee")));
                                emiDetails.setProcessingFeeMessage(processingFeeJson.getString("message"));
                            }
                            emiDetailsList.add(emiDetails);
                        }
                    }
                }
                listener.checkoutProListener.onEmiCalculated(emiDetailsList);
            } else {
                listener.checkoutProListener.onEmiCalculated(null);
            }
        } catch (JSONException e) {
            // Covers JSONException from any lookup above; rethrowUnchecked never returns, and the
            // throw keyword only tells the compiler that this path ends.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, while
        // the erased cast lets the original JSONException be thrown unchanged.
        throw (T) thrown;
    }
}

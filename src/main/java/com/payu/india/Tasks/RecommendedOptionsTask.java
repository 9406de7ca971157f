/*
 * Fetches saved payment options and recommended payment tiles in the background and hands them to
 * a listener. doInBackground picks a base URL from the config's environment and posts a JSON
 * request built from the config data. It then reads the reply and fills a PayuResponse through
 * hasNonEmptyArray, parseSavedOptions and parseRecommendedOptions, recording a PostData code and
 * status on success and on each caught failure. onPostExecute marks the task finished and delivers
 * that response unless the shared cancelled flag was set.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ResponseListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;
import com.payu.india.Model.QuickPay.RecommendedOptions;
import com.payu.india.Payu.CommandParams;
import com.payu.india.Payu.HttpRequest;
import com.payu.india.Payu.JsonUtils;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendedOptionsTask extends PayUAsyncTask {
    /**
     * Set once in the constructor and called only from onPostExecute, when the task was not
     * cancelled.
     */
    public final ResponseListener listener;

    public RecommendedOptionsTask(ResponseListener eventListener) {
        this.listener = eventListener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // The argument array must have runtime type PayuConfig[] and at least one element;
        // otherwise the cast or params[0] throws an exception that none of the catch blocks below
        // handle.
        PayuConfig[] params = (PayuConfig[]) objects;
        PayuResponse payuResponse = new PayuResponse();
        PostData postData = new PostData();
        HttpsURLConnection urlConnection = null;
        InputStream inputStream = null;
        try {

            PayuConfig payuConfig = params[0];

            URL url;
            //step1 : url set
            switch (payuConfig.environment) {
                // Environment 2 selects the sandbox host, while 0 and every other value share the
                // same host, so an unknown value targets that host instead of failing.
                case 0:
                    url = new URL("https://api.payu.in/");
                    break;
                case 2:
                    url = new URL("https://sandbox.payu.in/");
                    break;
                default:
                    url = new URL("https://api.payu.in/");
            }

            // The base URL ends in a slash, so the path is appended directly; for environment 2
            // this gives the sandbox base followed by recommendation/v1/fetch.
            String quickPayUrl = url + "recommendation/v1/fetch";

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            requestBuilder.method = HttpRequest.Method.POST;
            requestBuilder.url = quickPayUrl;
            requestBuilder.configData = payuConfig.data;
            requestBuilder.postData = CommandParams.getInstance().getParams("quickPayEvent");
            requestBuilder.contentType = "application/json";
            HttpRequest req = requestBuilder.build();
            urlConnection = JsonUtils.getConnection(req);

            // Without a connection the response keeps an empty PostData
            if (urlConnection != null) {
                inputStream = urlConnection.getInputStream();

                // Bytes are collected first and decoded as UTF-8 once at the end, so a multi-byte
                // character split across two 1024-byte reads still decodes correctly.
                ByteArrayOutputStream sb = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    sb.write(buffer, 0, len);
                }
                //Parse JSON
                JSONObject responseObject = new JSONObject(sb.toString("UTF-8"));
                // result and savedPaymentOptions are required: if either is missing, getJSONObject
                // throws and the catch records code 5014, even for a reply with status 0, because
                // the status check only runs after parsing.
                JSONObject resultObject = responseObject.getJSONObject("result");
                JSONObject savedPaymentOptionsObject = resultObject.getJSONObject("savedPaymentOptions");
                // Each present, non-empty array is appended in a fixed order (cc, dc, nb, upi,
                // bnpl, cashcard), and every entry is tagged with its key so the combined list
                // still separates the types.
                ArrayList<QuickPaySavedOption> allSavedOptions = new ArrayList<>();

                //parse card
                if (hasNonEmptyArray(savedPaymentOptionsObject, "cc"))
                    parseSavedOptions(savedPaymentOptionsObject.getJSONArray("cc"), allSavedOptions, "cc");
                if (hasNonEmptyArray(savedPaymentOptionsObject, "dc"))
                    parseSavedOptions(savedPaymentOptionsObject.getJSONArray("dc"), allSavedOptions, "dc");
                //parse netBanking
                if (hasNonEmptyArray(savedPaymentOptionsObject, "nb"))
                    parseSavedOptions(savedPaymentOptionsObject.getJSONArray("nb"), allSavedOptions, "nb");
                //parse vpa
                if (hasNonEmptyArray(savedPaymentOptionsObject, "upi"))
                    parseSavedOptions(savedPaymentOptionsObject.getJSONArray("upi"), allSavedOptions, "upi");
                //parse bnpl
                if (hasNonEmptyArray(savedPaymentOptionsObject, "BNPL".toLowerCase()))
                    parseSavedOptions(savedPaymentOptionsObject.getJSONArray("BNPL".toLowerCase()), allSavedOptions, "BNPL".toLowerCase());
                //parse cashcard
                if (hasNonEmptyArray(savedPaymentOptionsObject, "cashcard"))
                    parseSavedOptions(savedPaymentOptionsObject.getJSONArray("cashcard"), allSavedOptions, "cashcard");

                // Assigned before tiles are read, so if tile parsing throws later, the response
                // still carries these saved options next to the error status.
                payuResponse.quickPaySavedOptions = allSavedOptions;
                //parse recommended options
                if (resultObject.has("tiles")) {
                    // getJSONArray throws if tiles exists but is not an array, which ends in code
                    // 5014; when tiles is absent, recommendedOptions keeps whatever PayuResponse
                    // starts with.
                    JSONArray tiles = resultObject.getJSONArray("tiles");
                    ArrayList<RecommendedOptions> options = parseRecommendedOptions(tiles, new ArrayList<RecommendedOptions>());

                    payuResponse.recommendedOptions = options;

                }

                if (responseObject.has("status") && responseObject.getString("status").contentEquals("0")) {
                    postData = new PostData();
                    postData.setCode(5019);
                    postData.setStatus("ERROR");
                    postData.setResult(responseObject.getString("msg"));
                } else {
                    postData = new PostData();
                    postData.setCode(0);
                    postData.setResult("Data fetched successfully");
                    postData.setStatus("SUCCESS");
                }
            }

        } catch (MalformedURLException e) {
            e.getMessage();
            // MalformedURLException is a subclass of IOException, so this catch must stay ahead of
            // the IOException one, or bad URLs would be reported as 5016 instead of 5022.
            postData = new PostData();
            postData.setCode(5022);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } catch (IOException e) {
            e.getMessage();
            postData = new PostData();
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } catch (JSONException e) {
            e.getMessage();
            postData = new PostData();
            postData.setCode(5014);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } finally {
            // Runs after success and after any caught exception, closing the stream whenever it
            // was opened.
            if (inputStream != null)
                JsonUtils.closeStream(inputStream);
        }

        // A cancelled task returns null and discards what was fetched; onPostExecute checks the
        // same flag before using the result.
        if (cancelled.get()) return null;

        payuResponse.responseStatus = postData;
        return payuResponse;
    }

    @Override
    public void onPostExecute(Object o) {
        PayuResponse response = (PayuResponse) o;
        // Set before the cancel check, so a cancelled task is still marked finished even though
        // the listener is not called.
        status = Status.FINISHED;
        Objects.toString(response);

        if (cancelled.get()) return;

        Objects.toString(response);
        listener.onResponse(response);
    }

    /**
     * Appends one RecommendedOptions per tile to allTiles and returns that same list. The try sits
     * inside the loop, so a failing tile is skipped and later tiles are still read.
     */
    public final ArrayList<RecommendedOptions> parseRecommendedOptions(JSONArray tilesArray, ArrayList<RecommendedOptions> allTiles) {
        for (int i = 0; i < tilesArray.length(); i++) {
            try {
                RecommendedOptions tile = new RecommendedOptions();
                JSONObject tileObject = tilesArray.getJSONObject(i);

                // optString gives an empty string when paymentMode is absent. Modes are lowercased
                // first, then creditcard and debitcard become card and cashcard becomes wallet;
                // for example, CreditCard ends as card, while NetBanking stays netbanking.
                String paymentModeString = tileObject.optString("paymentMode").toLowerCase();

                switch (paymentModeString) {
                    case "creditcard":
                    case "debitcard":
                        paymentModeString = "card";
                        break;
                    case "cashcard":
                        paymentModeString = "wallet";
                        break;
                }

                tile.payMode = paymentModeString;
                tile.bankCode = tileObject.optString("ibiboCode");
                tile.action = tileObject.optString("action");
                tile.tag = tileObject.optString("tag");
                tile.userInfo = tileObject.optString("userInfo");
                tile.paymentInfo = tileObject.optString("paymentInfo");
                tile.eligibilityCheck = tileObject.optBoolean("eligibilityCheck");
                tile.eligibleAmount = tileObject.optString("eligibleAmount");
                tile.title = tileObject.optString("title");
                tile.msg = tileObject.optString("msg");
                allTiles.add(tile);
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        return allTiles;
    }

    /**
     * Unlike parseRecommendedOptions, the try wraps the whole loop: a non-object entry stops the
     * rest of this array, but entries added before it stay in the list.
     */
    public final void parseSavedOptions(JSONArray jsonArray, ArrayList<QuickPaySavedOption> allSavedOptions, String optionType) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                QuickPaySavedOption currentOption = new QuickPaySavedOption();
                JSONObject json = jsonArray.getJSONObject(i);
                // optInt yields 0 when pgId is missing, so such an entry gets the id "0".
                currentOption.pgId = String.valueOf(json.optInt("pgId"));
                currentOption.pgTitle = json.optString("pgTitle");
                currentOption.pgDetails = json.optString("pgDetails");
                currentOption.pgCode = json.optString("ibiboCode");
                currentOption.userCredentials = json.optString("userCredentials");
                currentOption.pgDisplay = json.optBoolean("pgDisplay");
                currentOption.pgUP = json.optBoolean("pgUP");
                currentOption.tokenTxn = json.optBoolean("tokenTxn");
                currentOption.phoneNumber = json.optString("phoneNumber");
                currentOption.type = optionType;
                allSavedOptions.add(currentOption);
            }
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    public final boolean hasNonEmptyArray(JSONObject jsonObject, String key) {
        // Returns false for a missing key, a value that is not a JSON array, or an empty array, so
        // callers can then use getJSONArray on that key without it throwing.
        return jsonObject.has(key) && jsonObject.optJSONArray(key) != null && jsonObject.optJSONArray(key).length() != 0;
    }
}

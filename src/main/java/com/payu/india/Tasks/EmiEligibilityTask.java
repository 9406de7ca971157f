/*
 * Asks the postservice endpoint which EMI banks and card bins are eligible and parses the reply
 * into a list of EligibleEmiBins. On the completion callback, it writes each matching bank's bins
 * into the EMI options held in CheckoutProState. doInBackground picks the host from the
 * environment, posts the config's data, and records the raw JSON, a PostData status and the parsed
 * list in a PayuResponse. onPostExecute clears the handler owner's in-progress flag, then either
 * passes the updated shared option list to the handler's listener or reports an error through the
 * handler. The shared CheckoutProState.emiPaymentOptions list is updated in place, not copied.
 */
package com.payu.india.Tasks;

import com.payu.base.listeners.BaseApiListener;
import com.payu.base.models.EMIOption;
import com.payu.base.models.PaymentOption;
import com.payu.checkoutpro.Strings;
import com.payu.checkoutpro.models.EmiEligibilityHandler;
import com.payu.checkoutpro.utils.CheckoutProState;
import com.payu.india.Model.EligibleEmiBins;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.JsonUtils;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmiEligibilityTask extends PayUAsyncTask {

    /**
     * Handler whose owner flags, listener and onError receive the outcome.
     */
    public EmiEligibilityHandler listener;

    public EmiEligibilityTask(EmiEligibilityHandler eligibilityListener) {
        this.listener = eligibilityListener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        PayuConfig[] params = (PayuConfig[]) objects;

        // Only the first config in the array is used.
        PayuConfig params2 = params[0];

        PayuResponse payuResponse = new PayuResponse();
        PostData result = new PostData();
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        try {
            // environments 1 and 2 use the test host, 3 the development host, others the live host
            int environment = params2.environment;
            URL url = environment != 0
                    ? environment != 1
                    ? environment != 2
                    ? environment != 3 ? new URL("https://info.gateway.example/merchant/postservice.php?form=2")
                    : new URL("https://mobiledev.gateway.example/merchant/postservice?form=2")
                    : new URL("https://test.gateway.example/merchant/postservice?form=2")
                    : new URL("https://test.gateway.example/merchant/postservice?form=2")
                    : new URL("https://info.gateway.example/merchant/postservice.php?form=2");

            // When the connection is null nothing is read, so postData keeps its constructed
            // values and eligibleEmiBins stays null.
            connection = JsonUtils.getPostConnection(url.toString(), params2.data);

            if (connection != null) {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream responseString = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length = 0;
                while ((length = inputStream.read(buffer)) != -1) {
                    responseString.write(buffer, 0, length);
                }
                JSONObject response = new JSONObject(responseString.toString());
                // The raw JSON is stored before any field parsing, so it is present even if later
                // parsing throws.
                payuResponse.rawResponse = response;

                // A top-level msg becomes the result text for both the success and the error
                // outcome, unless an exception later replaces it.
                if (response.has("msg")) {
                    result.setResult(response.getString("msg"));
                }

                // Only an explicit status 0 is an error. A missing or other status counts as
                // success. A non-numeric status throws and result is marked as an error.
                if (response.has("status") && response.getInt("status") == 0) {
                    result.setCode(5019);
                    result.setStatus("ERROR");
                } else {
                    result.setCode(0);
                    result.setStatus("SUCCESS");
                }

                // If details is not a JSON object, getJSONObject throws. eligibleEmiBins then
                // stays null and result is marked as an error.
                if (response.has("details") && response.get("details") != null) {
                    JSONObject details = response.getJSONObject("details");
                    // Each key of details is either a bank name mapped to an object, or a plain
                    // field of a single-bank details object.
                    Iterator<String> eligibleEmiBanksIterator = details.keys();

                    ArrayList<EligibleEmiBins> eligibleBinsArrayList = new ArrayList<>();

                    while (eligibleEmiBanksIterator.hasNext()) {
                        EligibleEmiBins eligibleBins = new EligibleEmiBins();

                        String bankName = eligibleEmiBanksIterator.next();
                        // Example: details {"BANKA":{"minAmount":3000,"cardBins":["123456"]}}
                        // yields one entry with bank BANKA, minAmount 3000, eligible 1 and a
                        // one-element cardList.
                        if (details.optJSONObject(bankName) != null) {

                            JSONObject bankInfo = details.optJSONObject(bankName);
                            eligibleBins.bank = bankName;
                            eligibleBins.minAmount = Integer.valueOf(bankInfo.optInt("minAmount"));
                            // Banks given as nested objects are always marked eligible, and a
                            // missing minAmount becomes 0 through optInt.
                            eligibleBins.setEligible(1);

                            ArrayList<String> cardList = new ArrayList<>();

                            // When cardBins is absent, is not an array or is empty, cardList stays
                            // an empty list rather than null.
                            if (bankInfo.has("cardBins") && bankInfo.optJSONArray("cardBins") != null
                                    && bankInfo.optJSONArray("cardBins").length() > 0) {
                                JSONArray cards = bankInfo.getJSONArray("cardBins");
                                int i;
                                for (i = 0; i < cards.length(); i++) {
                                    cardList.add(cards.getString(i));
                                }
                            }
                            eligibleBins.cardList = cardList;
                            eligibleBinsArrayList.add(eligibleBins);

                        } else {
                            // the details object describes a single bank
                            eligibleBins.setEligible(details.optInt("isEligible"));
                            eligibleBins.bank = details.optString("bank");
                            eligibleBins.minAmount = Integer.valueOf(details.optInt("minAmount"));

                            if (details.has("msg")) {
                                // Any msg in details forces the entry to be ineligible, whatever
                                // isEligible says.
                                eligibleBins.setEligible(0);
                            }

                            // This branch runs once for each non-object key. So a flat details
                            // object with the three keys bank, isEligible and minAmount yields
                            // three identical entries.
                            eligibleBinsArrayList.add(eligibleBins);
                        }
                    }
                    // The list is assigned even when empty. Details {} gives an empty list, which
                    // onPostExecute treats as having no eligible options.
                    payuResponse.eligibleEmiBins = eligibleBinsArrayList;
                }
            }
        } catch (MalformedURLException e) {
            setError(result, e);
        } catch (ProtocolException e) {
            setError(result, e);
        } catch (IOException e) {
            setError(result, e);
        } catch (JSONException e) {
            setError(result, e);
        } finally {
            if (inputStream != null) {
                JsonUtils.closeStream(inputStream);
            }
        }

        // postData is attached on every path. After an exception its status is ERROR, so
        // onPostExecute takes the error branch.
        payuResponse.postData = result;
        return payuResponse;
    }

    /**
     * Every exception type gets the same code 5019 as an explicit status 0, and the exception
     * message replaces any msg text.
     */
    private static void setError(PostData result, Exception e) {
        result.setCode(5019);
        result.setStatus("ERROR");
        result.setResult(e.getMessage());
    }

    @Override
    public void onPostExecute(Object o) {
        PayuResponse result = (PayuResponse) o;

        // The task is marked finished before any handler call.
        status = PayUAsyncTask.Status.FINISHED;

        EmiEligibilityHandler emiEligibilityListener = listener;

        // The in-progress flag is cleared first, so it is reset on both the success and the error
        // path.
        emiEligibilityListener.owner.setEmiDetailsApiInProgress$one_payu_biz_sdk_wrapper_android_release(false);

        ArrayList<PaymentOption> filteredEmiOptions = null;

        // A null response or null postData gives a null status. That status fails the
        // case-insensitive SUCCESS test and leads to the error branch with a null code and text.
        String responseStatus = (result == null || result.postData == null) ? null : result.postData.getStatus();

        if (StringsKt.equals(responseStatus, "SUCCESS", true)) {
            // If no options are stored, or the eligible list is null or empty, filteredEmiOptions
            // stays null and a SUCCESS reply ends in error 111.
            if (CheckoutProState.emiPaymentOptions != null && result != null) {
                ArrayList<EligibleEmiBins> responseEmiOptions = result.eligibleEmiBins;

                if (responseEmiOptions != null && responseEmiOptions.size() > 0) {
                    ArrayList<EligibleEmiBins> eligibleOptions = result.eligibleEmiBins;

                    Iterator<PaymentOption> paymentOptionIterator = CheckoutProState.emiPaymentOptions.iterator();

                    while (true) {
                        if (!paymentOptionIterator.hasNext()) {
                            // filteredEmiOptions is set only when every top-level option has been
                            // visited.
                            filteredEmiOptions = CheckoutProState.emiPaymentOptions;
                            break;
                        }

                        // an option without sub-options is skipped
                        ArrayList<PaymentOption> optionList = paymentOptionIterator.next().getOptionList();
                        if (optionList == null || optionList.isEmpty()) {
                            continue;
                        }

                        for (PaymentOption paymentOption : optionList) {
                            ArrayList<PaymentOption> subOptionList = paymentOption.getOptionList();
                            // A null or empty sub-option list ends the scan of the remaining
                            // options under this top-level option, not just this one.
                            if (subOptionList == null || subOptionList.isEmpty()) {
                                break;
                            }

                            for (PaymentOption option : subOptionList) {
                                // Only EMIOption sub-options receive bins, and others are left as
                                // they are.
                                EMIOption emiOption = option instanceof EMIOption ? (EMIOption) option : null;

                                if (emiOption != null) {
                                    String bankShortName = emiOption.getBankShortName();

                                    EligibleEmiBins emiOptionObj = null;
                                    // The first eligible entry whose bank equals bankShortName
                                    // ignoring case is used. For example, a short name banka
                                    // matches an entry with bank BANKA, while a null or empty
                                    // short name never matches.
                                    if (bankShortName != null && bankShortName.length() != 0) {
                                        for (EligibleEmiBins it : eligibleOptions) {
                                            if (StringsKt.equals(it.bank, bankShortName, true)) {
                                                emiOptionObj = it;
                                                break;
                                            }
                                        }
                                    }
                                    // With no match, the option keeps whatever supported bins it
                                    // already had.
                                    if (emiOptionObj != null) {
                                        emiOption.setSupportedBins(emiOptionObj.cardList);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The unavailable error also covers a stored option list that is empty.
            if (filteredEmiOptions == null || filteredEmiOptions.isEmpty()) {
                emiEligibilityListener.onError(111,
                        emiEligibilityListener.owner.getContext().getString(Strings.payu_this_payment_option_currently_unavailable));
            } else {
                // The received flag is set only on the path that delivers options.
                emiEligibilityListener.owner.setEligibleBinsApiResponseReceived$one_payu_biz_sdk_wrapper_android_release(true);

                // When the handler has no listener, only the flag is set and nothing is delivered.
                if (emiEligibilityListener.listener != null) {
                    emiEligibilityListener.listener.emiDetailsReceived(filteredEmiOptions);
                }
                if (emiEligibilityListener.listener != null) {
                    BaseApiListener baseApiListener = emiEligibilityListener.listener;
                    baseApiListener.showProgressDialog(false);
                }
            }

        } else {
            // The reply's own code and text are forwarded, for example code 5019 with the msg text
            // for an explicit status 0.
            emiEligibilityListener.onError((result == null || result.postData == null) ? null : result.postData.getCode(), (result == null || result.postData == null) ? null : result.postData.getResult());
        }
    }
}

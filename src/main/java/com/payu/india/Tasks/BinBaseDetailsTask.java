/*
 * Posts a bin-details JSON body to a host chosen by the config's environment, reads the whole
 * reply, and turns it into an ApiResponse. Its postData carries a code and status, and its payload
 * holds card information, optional offer validation details and optional fee combinations.
 * doInBackground does the network work and returns that ApiResponse, and onPostExecute marks the
 * task finished and hands the object to the listener. The authorization header comes from the
 * shared CommandParams singleton, which BinBaseDetailsCallback fills before starting the task.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ApiResponseListener;
import com.payu.india.Model.ApiResponse;
import com.payu.india.Model.CardInformation;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PostData;
import com.payu.india.Model.binBaseDetails.BinBaseDetailsResponse;
import com.payu.india.Model.validateOffer.ValidateOfferDetails;
import com.payu.india.Payu.CommandParams;
import com.payu.india.Payu.HttpRequest;
import com.payu.india.Payu.JsonUtils;
import com.payu.india.Payu.v2ApiResponseParser.V2ResponseParser;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class BinBaseDetailsTask extends PayUAsyncTask {

    public final ApiResponseListener<ApiResponse<BinBaseDetailsResponse>> listener;

    public BinBaseDetailsTask(ApiResponseListener<ApiResponse<BinBaseDetailsResponse>> listener) {
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        PayuConfig[] params = (PayuConfig[]) objects;
        // Only the first config in the array is used.
        PayuConfig params2 = params[0];
        ApiResponse<BinBaseDetailsResponse> payuApiResponse = new ApiResponse<>();
        PostData result = new PostData();
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        try {
            // environment 2 is the sandbox, every other value the live host
            int environment = params2.environment;
            URL url = environment != 0
                    ? environment != 2 ? new URL("https://api.gateway.example/") : new URL("https://sandbox.gateway.example/")
                    : new URL("https://api.gateway.example/");
            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            requestBuilder.method = HttpRequest.Method.POST;
            // The host URL ends in a slash, so appending the path gives, for example, the sandbox
            // host followed directly by sdk/card/binDetails.
            requestBuilder.url = url + "sdk/card/binDetails";
            requestBuilder.postData = params2.data;
            requestBuilder.authorization = CommandParams.getInstance().getAuthorization("binBaseDetails");
            requestBuilder.contentType = "application/json";

            // When the connection is null nothing is read, so postData keeps its constructed
            // values and the payload stays null.
            connection = JsonUtils.getConnection(requestBuilder.build());

            if (connection != null) {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream responseString = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length = 0;
                // Chunks of up to 1024 bytes are appended until end of stream, so the whole body
                // is collected before it is parsed.
                while ((length = inputStream.read(buffer)) != -1) {
                    responseString.write(buffer, 0, length);
                }

                JSONObject response = new JSONObject(responseString.toString());

                // An explicit status 0 gives an error that carries the data text, and status 1
                // gives success. A missing status fails the has test here, and optInt then yields
                // 0, which is not 1. So, as with any other value, neither branch runs, and
                // postData keeps its constructed values with a null payload.
                if (response.has("status") && response.optInt("status") == 0) {
                    result.setCode(5050);
                    result.setStatus("ERROR");
                    result.setResult(response.optString("data", "Something went wong."));
                } else if (response.optInt("status") == 1) {
                    result.setCode(0);
                    result.setStatus("SUCCESS");
                    BinBaseDetailsResponse binBaseDetailsResponse = new BinBaseDetailsResponse();

                    CardInformation cardInformation = new CardInformation();
                    V2ResponseParser v2ResponseParser = new V2ResponseParser();
                    v2ResponseParser.parseCardInformation(response, cardInformation);

                    ValidateOfferDetails validateOfferDetails = new ValidateOfferDetails();
                    JSONObject validateOfferObject = response.optJSONObject("validate_offer_data");

                    binBaseDetailsResponse.cardInformation = cardInformation;

                    // Offer details are attached only when validate_offer_data contains a result
                    // object. Otherwise this method leaves validateOfferDetails on the response
                    // unset.
                    if (validateOfferObject != null && validateOfferObject.optJSONObject("result") != null) {
                        JSONObject offerDetails = validateOfferObject.optJSONObject("result");
                        v2ResponseParser.parseValidateOfferDetails(offerDetails, validateOfferDetails);
                        binBaseDetailsResponse.validateOfferDetails = validateOfferDetails;
                    }

                    JSONObject feeCFObject = response.optJSONObject("pricing_cf_data");
                    // The data object nested inside pricing_cf_data may itself be null, because
                    // optJSONObject returns null when the key is absent.
                    if (feeCFObject != null) {
                        binBaseDetailsResponse.feeCombinations = v2ResponseParser.parseFeeCombinations(feeCFObject.optJSONObject("data"));
                    }
                    // The payload is assigned last, so an exception thrown while parsing any part
                    // leaves it null.
                    payuApiResponse.payload = binBaseDetailsResponse;
                }
            }
        } catch (MalformedURLException e) {
            e.getMessage();
            result.setCode(5022);
            result.setStatus("ERROR");
            result.setResult(e.getMessage());
        } catch (IOException e) {
            e.getMessage();
            result.setCode(5016);
            result.setStatus("ERROR");
            result.setResult(e.getMessage());
        } catch (JSONException e) {
            e.getMessage();
            result.setCode(5014);
            result.setStatus("ERROR");
            result.setResult(e.getMessage());
        } finally {
            // The stream is closed on every path, including after an exception.
            if (inputStream != null) {
                JsonUtils.closeStream(inputStream);
            }
        }

        // postData is attached whether or not an exception occurred.
        payuApiResponse.postData = result;
        return payuApiResponse;
    }

    @Override
    public void onPostExecute(Object o) {
        ApiResponse binBaseDetailsApiResponse = (ApiResponse) o;
        // The task is marked finished before the listener runs.
        status = PayUAsyncTask.Status.FINISHED;
        listener.onApiResponse(binBaseDetailsApiResponse);
    }
}

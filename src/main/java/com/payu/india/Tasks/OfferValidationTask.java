/*
 * Posts an offer-validation JSON body to the validate endpoint on the host chosen by the
 * environment, using the offer authorization from the shared CommandParams. It parses the reply's
 * result object into ValidateOfferDetails, and doInBackground returns a PayuResponse carrying the
 * raw JSON and those details. onPostExecute marks the task finished and builds a validate-offer
 * response from the details together with the handler's offer request and payment option. It then
 * passes that response to the handler's callback, with null details when nothing could be parsed.
 */
package com.payu.india.Tasks;

import com.payu.checkoutpro.models.ValidateOfferHandler;
import com.payu.checkoutpro.utils.OfferUtils;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Model.validateOffer.ValidateOfferDetails;
import com.payu.india.Payu.CommandParams;
import com.payu.india.Payu.HttpRequest;
import com.payu.india.Payu.JsonUtils;
import com.payu.india.Payu.v2ApiResponseParser.V2ResponseParser;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferValidationTask extends PayUAsyncTask {

    /**
     * Supplies the callback, offerRequest and paymentOption used in onPostExecute.
     */
    public final ValidateOfferHandler listener;

    public OfferValidationTask(ValidateOfferHandler offerValidationListener) {
        this.listener = offerValidationListener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        PayuConfig[] params = (PayuConfig[]) objects;

        PayuConfig params2 = params[0];

        PayuResponse payuResponse = new PayuResponse();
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
            // The path is appended after the host's trailing slash.
            requestBuilder.url = url + "offers/transactions/validate";
            requestBuilder.postData = params2.data;
            requestBuilder.authorization = CommandParams.getInstance().getOfferAuthorization("validate_offer_details");
            requestBuilder.contentType = "application/json";

            connection = JsonUtils.getConnection(requestBuilder.build());

            if (connection != null) {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream responseString = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length = 0;
                while ((length = inputStream.read(buffer)) != -1) {
                    responseString.write(buffer, 0, length);
                }

                // The body is decoded explicitly as UTF-8, and the raw JSON is stored before the
                // details are extracted.
                payuResponse.rawResponse = new JSONObject(responseString.toString("UTF-8"));
                // A missing or non-object result leaves validateOfferDetails unset, and
                // onPostExecute passes that on as is.
                JSONObject validateOfferObject = payuResponse.rawResponse.optJSONObject("result");

                if (validateOfferObject != null) {
                    ValidateOfferDetails validateOfferDetails = new ValidateOfferDetails();
                    V2ResponseParser v2ResponseParser = new V2ResponseParser();
                    v2ResponseParser.parseValidateOfferDetails(validateOfferObject, validateOfferDetails);
                    payuResponse.validateOfferDetails = validateOfferDetails;
                }

                JsonUtils.closeStream(inputStream);
            }
        } catch (ProtocolException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } catch (JSONException e) {
            e.getMessage();
        } finally {
            if (inputStream != null) {
                JsonUtils.closeStream(inputStream);
            }
        }

        // postData is attached, but this method never sets its code, status or result.
        payuResponse.postData = result;
        return payuResponse;
    }

    @Override
    public void onPostExecute(Object o) {
        PayuResponse result = (PayuResponse) o;

        status = PayUAsyncTask.Status.FINISHED;

        ValidateOfferDetails validateOfferDetails;

        // A null result gives null details to the response builder.
        if (result == null) {
            validateOfferDetails = null;
        } else {
            validateOfferDetails = result.validateOfferDetails;
        }

        listener.callback.onValidateOfferResponse(
                OfferUtils.buildValidateOfferResponse(validateOfferDetails, listener.offerRequest, listener.paymentOption));
    }
}

/*
 * Looks up bank branch details for one IFSC code in the background and reports them to the
 * listener. doInBackground sends a GET with the URL-encoded code and the hash stored in
 * CommandParams under fetch_IFSC, reading the body from the normal or the error stream depending
 * on the HTTP status. It fills a PayuResponse with the raw JSON, the parsed IFSCCodeDetails on
 * success, and a PostData holding the outcome. onPostExecute reads that PostData and turns a
 * SUCCESS status into an IFSCDetails callback and anything else into an ErrorResponse, hiding the
 * progress dialog either way.
 */
package com.payu.india.Tasks;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.IFSCDetails;
import com.payu.checkoutpro.models.FetchIfscApiObject;
import com.payu.checkoutpro.utils.CheckoutProUtils;
import com.payu.india.Model.IFSCCodeDetails;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.CommandParams;
import com.payu.india.Payu.HttpRequest;
import com.payu.india.Payu.HttpsConnectionUtils;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class IfscVerifyTask extends PayUAsyncTask {

    public FetchIfscApiObject listener;

    public IfscVerifyTask(FetchIfscApiObject listener) {
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // objects must be a String array whose first element is the IFSC code; the host is fixed
        // and does not depend on any environment setting.
        String[] array = (String[]) objects;
        PayuResponse payuResponse = new PayuResponse();
        PostData postData = new PostData();
        InputStream is = null;
        String ifscCode = array[0];

        try {

            URL url = new URL("https://api.payu.in/sdk/verifyIFSC");

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            requestBuilder.method = HttpRequest.Method.GET;
            requestBuilder.contentType = "application/json";
            // Encoding with UTF-8 keeps characters such as spaces or ampersands in the code from
            // breaking the query string.
            requestBuilder.url = url + "?ifscCode=" + (ifscCode == null ? null : URLEncoder.encode(ifscCode, "UTF-8"));
            requestBuilder.hash = CommandParams.getInstance().getHash("fetch_IFSC");

            HttpsURLConnection httpsURLConnection = HttpsConnectionUtils.openGetConnection(requestBuilder.build());

            if (httpsURLConnection != null) {

                int statusCode = httpsURLConnection.getResponseCode();
                // Statuses 200 to 399 are read from getInputStream and all others from
                // getErrorStream, because getInputStream throws for error statuses; getErrorStream
                // may return null, which the read and parse below allow for.
                if (statusCode >= 200 && statusCode < 400) {
                    is = httpsURLConnection.getInputStream();
                } else {
                    is = httpsURLConnection.getErrorStream();
                }

                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                byte[] buff = new byte[1024];
                if (is != null) {
                    for (int n; (n = is.read(buff)) != -1; ) {
                        buffer.write(buff, 0, n);
                    }
                }
                // With no stream the body is treated as an empty object, so the status checks
                // still run and the last branch gets an empty description.
                JSONObject json = new JSONObject(is == null ? "{}" : buffer.toString());
                payuResponse.jsonObject = json;
                // Only a 200 with a response object can succeed, giving code 0 when it holds a
                // result object and 5051 when it does not; a 200 without a response object falls
                // through to the final branch with code 200.
                if (httpsURLConnection.getResponseCode() == 200 && json.optJSONObject("response") != null) {
                    JSONObject ifscJsonObj = json.getJSONObject("response").optJSONObject("result");
                    if (ifscJsonObj != null) {
                        IFSCCodeDetails ifscDetails = new IFSCCodeDetails();
                        ifscDetails.bank = ifscJsonObj.optString("bank");
                        ifscDetails.city = ifscJsonObj.optString("city");
                        ifscDetails.ifsc = ifscJsonObj.optString("ifsc");
                        ifscDetails.micr = ifscJsonObj.optString("micr");
                        ifscDetails.state = ifscJsonObj.optString("state");
                        ifscDetails.branch = ifscJsonObj.optString("branch");
                        ifscDetails.office = ifscJsonObj.optString("office");
                        ifscDetails.address = ifscJsonObj.optString("address");
                        ifscDetails.contact = ifscJsonObj.optString("contact");
                        ifscDetails.district = ifscJsonObj.optString("district");
                        payuResponse.ifscDetails = ifscDetails;
                        postData.setCode(0);
                        postData.setStatus("SUCCESS");
                    } else {
                        //Invalid IFSC Details
                        postData.setCode(5051);
                        postData.setResult("Invalid IFSC Details");
                        postData.setStatus("ERROR");
                    }

                } else if (httpsURLConnection.getResponseCode() == 429) {
                    //Too many requests
                    postData.setCode(httpsURLConnection.getResponseCode());
                    postData.setResult("Oops! Too many requests. Please try after sometime");
                    postData.setStatus("ERROR");
                } else if (httpsURLConnection.getResponseCode() == 400) {
                    //Bad request
                    postData.setCode(httpsURLConnection.getResponseCode());
                    postData.setResult("IFSC not found");
                    postData.setStatus("ERROR");
                } else {
                    //unknown error
                    postData.setCode(httpsURLConnection.getResponseCode());
                    // optString returns an empty string when the description field is missing.
                    postData.setResult(json.optString("description"));
                    postData.setStatus("ERROR");
                }
                // responseStatus is set here only after a full read and parse; on an IOException or
                // JSONException the catch block sets an error status with the exception message.
                payuResponse.responseStatus = postData;
            }
        } catch (IOException | JSONException e) {
            // Both exception kinds share one handler, with 5014 for a body that is not JSON and
            // 5016 for I/O failures such as a failed connection or read.
            postData.setCode(e instanceof JSONException ? 5014 : 5016);
            postData.setResult(e.getMessage());
            postData.setStatus("ERROR");
            payuResponse.responseStatus = postData;
        } finally {
            if (is != null) HttpsConnectionUtils.closeQuietly(is);
        }

        return payuResponse;
    }

    @Override
    public void onPostExecute(Object object) {
        PayuResponse payuResponse = (PayuResponse) object;
        status = Status.FINISHED;
        FetchIfscApiObject listener = this.listener;
        // A missing listener fails with NullPointerException here, before any callback runs.
        Objects.requireNonNull(listener);
        IFSCDetails details = null;
        Integer errorCode = null;
        com.payu.paymentparamhelper.PostData responseStatus;
        String statusText;
        // When the connection was null, responseStatus stays null, so statusText is null and the
        // error branch reports a null message and a null code.
        if (payuResponse != null && (responseStatus = payuResponse.responseStatus) != null) {
            statusText = responseStatus.getStatus();
        } else {
            statusText = null;
        }
        // SUCCESS is matched ignoring case; a success status without ifscDetails is still turned
        // into an error through sendErrorResponse.
        if (StringsKt.equals(statusText, "SUCCESS", true)) {
            listener.checkoutProListener.showProgressDialog(false);
            CheckoutProUtils utils = CheckoutProUtils.INSTANCE;
            if (payuResponse != null && payuResponse.ifscDetails != null) {
                IFSCCodeDetails codeDetails = payuResponse.ifscDetails;
                // The model is copied field by field into the IFSCDetails type the listener
                // expects, in the constructor's argument order.
                details = new IFSCDetails(codeDetails.bank, codeDetails.city, codeDetails.ifsc, codeDetails.micr,
                        codeDetails.state, codeDetails.branch, codeDetails.office, codeDetails.address,
                        codeDetails.contact, codeDetails.district);
            }
            if (details != null) {
                listener.checkoutProListener.onIFSCDetailsReceived(details);
            } else {
                FetchIfscApiObject.sendErrorResponse(listener, "Invalid IFSC Details", 2);
            }
        } else {
            com.payu.paymentparamhelper.PostData errorStatus;
            String result;
            if (payuResponse != null && (errorStatus = payuResponse.responseStatus) != null) {
                result = errorStatus.getResult();
            } else {
                result = null;
            }
            if (payuResponse != null) {
                com.payu.paymentparamhelper.PostData codeStatus = payuResponse.responseStatus;
                if (codeStatus != null) {
                    errorCode = codeStatus.getCode();
                }
            }
            // errorCode is the HTTP status for 429, 400 and other statuses, or one of the fixed
            // codes set in doInBackground.
            ErrorResponse errorResponse = new ErrorResponse();
            errorResponse.setErrorMessage(result);
            errorResponse.setErrorCode(errorCode);
            listener.checkoutProListener.showProgressDialog(false);
            listener.checkoutProListener.onError(errorResponse);
        }
    }
}

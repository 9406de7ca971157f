/*
 * Asks for a sign-in OTP to be sent again. It takes the base headers for this command, adds the
 * uuid from extraParams, posts config.data to the OTP resend path, and reports the outcome as
 * PostData on a PayuResponse. A reply whose httpStatusCode is 200 gives SUCCESS with the returned
 * uuid as the result. Any other status copies the reply's responseCode and responseMessage
 * instead. onPostExecute hands the response to the listener.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ResponseListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.CommandParams;
import com.payu.india.Payu.HttpRequest;
import com.payu.india.Payu.JsonUtils;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ResendOtpTask extends PayUAsyncTask {

    public final ResponseListener listener;
    public final HashMap<String, String> extraParams;
    public ResendOtpTask(ResponseListener listener, HashMap<String, String> extraParams) {
        this.listener = listener;
        this.extraParams = extraParams;
    }

    @Override
    public Object doInBackground(Object[] params) {

        PayuConfig config = (PayuConfig) params[0];
        PayuResponse decodedResponse = new PayuResponse();
        PostData postData = new PostData();
        try {

            URL url;
            // Environment 2 picks the second base URL; 0 and any other value use the first.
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

            // addHeaders writes into this map and returns the same instance.
            HashMap<String, String> hashMap = CommandParams.getInstance().getBaseHeaders("resend_sign_in_otp");

            //add headers
            hashMap = addHeaders(hashMap);

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            requestBuilder.method = HttpRequest.Method.POST;
            requestBuilder.url = url + "otp/sdk/resend";
            requestBuilder.postData = config.data;
            requestBuilder.headers = hashMap;
            final HttpsURLConnection conn = JsonUtils.getHttpsConnection(requestBuilder.build());

            StringBuffer response;
            // With no connection, postData keeps its defaults and the listener still receives a
            // response.
            if (conn != null) {
                //get the response
                response = JsonUtils.readResponse(conn);

                JSONObject jsonObject = new JSONObject(response.toString());

                // getInt and getString throw JSONException on missing fields, which maps to code
                // 5014; for example, a 200 reply without uuid is reported as an error, not a
                // success.
                if (jsonObject.getInt("httpStatusCode") == 200) {
                    postData.setCode(0);
                    postData.setStatus("SUCCESS");
                    postData.setResult(jsonObject.getString("uuid"));
                } else {
                    //parse error
                    postData.setCode(jsonObject.getInt("responseCode"));
                    postData.setStatus("ERROR");
                    postData.setResult(jsonObject.getString("responseMessage"));
                }

            }
        } catch (MalformedURLException mue) {
            mue.getMessage();
            // Subclasses of IOException are caught before it, as Java requires; protocol and other
            // I/O failures share code 5016.
            postData.setCode(5022);
            postData.setStatus("ERROR");
            postData.setResult(mue.getMessage());
        } catch (ProtocolException pe) {
            pe.getMessage();
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(pe.getMessage());
        } catch (IOException ioe) {
            ioe.getMessage();
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(ioe.getMessage());
        } catch (JSONException je) {
            je.getMessage();
            postData.setCode(5014);
            postData.setStatus("ERROR");
            postData.setResult(je.getMessage());
        }

        decodedResponse.postData = postData;
        return decodedResponse;
    }

    @Override
    public void onPostExecute(Object result) {
        PayuResponse response = (PayuResponse) result;
        this.status = Status.FINISHED;
        // The listener must be non-null; it also receives error responses, so it has to check
        // postData's status.
        listener.onResponse(response);
    }

    /**
     * extraParams must be non-null when this runs; if the uuid key is missing, the header value is
     * put as null.
     */
    public final HashMap<String, String> addHeaders(HashMap<String, String> hashMap) {
        hashMap.put("clientType", "gateway");
        hashMap.put("Content-Type", "application/json");
        hashMap.put("uuid", extraParams.get("uuid"));
        return hashMap;
    }
}

/*
 * Verifies a sign-in OTP in the background and reports the outcome to a listener. doInBackground
 * chooses the host from the first config's environment, loads the verify_sign_in_otp parameters
 * and adds client headers. It posts them to otp/sdk/verify and maps the JSON reply or any failure
 * into a PostData inside a PayuResponse, with the token field as the result on a 200 status.
 * onPostExecute marks the task finished and forwards the response to the listener.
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

public class VerifySignInOtpTask extends PayUAsyncTask {

    public final ResponseListener listener;

    public VerifySignInOtpTask(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        // The arguments must be a PayuConfig array holding at least one element, since only index
        // 0 is used.
        PayuConfig[] payuConfigs = (PayuConfig[]) objects;
        PayuResponse payuResponse = new PayuResponse();
        PostData postData = new PostData();

        HashMap<String, String> postParams;
        URL baseURL;
        try {
            PayuConfig payuConfig = payuConfigs[0];

            // Environment 2 uses the sandbox host, every other value the production host
            if (payuConfig.environment == 2) {
                baseURL = new URL("https://sandbox.payments.example/");
            } else {
                baseURL = new URL("https://api.payments.example/");
            }

            CommandParams commandParams = CommandParams.getInstance();
            postParams = commandParams.getParams("verify_sign_in_otp");
            addHeaders(postParams);


            HttpRequest.Method method = HttpRequest.Method.POST;
            String url = baseURL + "otp/sdk/verify";
            String key = payuConfig.key;

            HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder();
            builder.method = method;
            builder.url = url;
            builder.key = key;
            builder.params = postParams;

            HttpsURLConnection connection = JsonUtils.openConnection(builder.build());

            // A null connection skips parsing, so postData is returned as its constructor left it.
            if (connection != null) {
                StringBuffer response = JsonUtils.readResponse(connection);
                JSONObject responseJsonObject = new JSONObject(response.toString());
                // A 200 in the body's httpStatusCode gives code 0 and the token as result. Any
                // other status copies responseCode and responseMessage, and a missing key throws
                // JSONException, which is reported as 5014.
                if(responseJsonObject.getInt("httpStatusCode") == 200) {
                    postData.setCode(0);
                    postData.setStatus("SUCCESS");
                    postData.setResult(responseJsonObject.getString("token"));
                } else {
                    postData.setCode(responseJsonObject.getInt("responseCode"));
                    postData.setStatus("ERROR");
                    postData.setResult(responseJsonObject.getString("responseMessage"));
                }
            }
        } catch (MalformedURLException e) {
            e.getMessage();
            postData.setCode(5022);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } catch (ProtocolException e) {
            e.getMessage();
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } catch (IOException e) {
            e.getMessage();
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        }catch (JSONException e) {
            e.getMessage();
            postData.setCode(5014);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        }

        payuResponse.postData = postData;
        return payuResponse;
    }

    @Override
    public void onPostExecute(Object o) {
        PayuResponse payuResponse = (PayuResponse) o;
        // Marking the task FINISHED before the callback means the listener observes a completed
        // task.
        status = Status.FINISHED;
        listener.onResponseReceived(payuResponse);
    }

    /**
     * Mutates the passed map in place, adding clientType and Content-Type, and returns it, so the
     * caller's map already holds the headers.
     */
    public final HashMap addHeaders(HashMap<String, String> params) {
        params.put("clientType", "payu");
        params.put("Content-Type", "application/json");
        return params;
    }
}

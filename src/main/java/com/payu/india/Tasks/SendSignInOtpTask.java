/*
 * Requests a sign-in OTP in the background and hands the outcome to a listener once the task
 * completes. doInBackground picks a sandbox or production host from the first config and takes the
 * send_sign_in_otp parameters from CommandParams. It adds client headers, posts them as JSON, and
 * turns the reply or any failure into a PostData wrapped in a PayuResponse. onPostExecute then
 * marks the task finished and passes that response to the listener given at construction.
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

public class SendSignInOtpTask extends PayUAsyncTask {

    /**
     * Receives the PayuResponse built by doInBackground; it is set once, in the constructor.
     */
    public final ResponseListener listener;

    public SendSignInOtpTask(ResponseListener listener) {
        this.listener = listener;
    }
    @Override
    public Object doInBackground(Object[] objects) {
        // The arguments must really be a PayuConfig array or this cast fails, and at least one
        // element is needed because only index 0 is read.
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
            postParams = commandParams.getParams("send_sign_in_otp");
            addHeaders(postParams);


            HttpRequest.Method method = HttpRequest.Method.POST;
            String url = baseURL + "otp/sdk/send";
            String key = payuConfig.key;
            String contentType = "application/json; charset=utf8";


            HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder();
            builder.method = method;
            builder.url = url;
            builder.key = key;
            builder.params = postParams;
            builder.contentType = contentType;

            HttpsURLConnection connection = JsonUtils.openConnection(builder.build());

            // When no connection comes back, postData keeps the state its constructor gave it and
            // is still returned.
            if (connection != null) {
                StringBuffer response = JsonUtils.readResponse(connection);
                JSONObject responseJsonObject = new JSONObject(response.toString());
                // Success is judged by the httpStatusCode field inside the JSON body. A 200 gives
                // code 0 with the uuid as result, while any other value, say 400, copies
                // responseCode and responseMessage. A missing field throws JSONException and lands
                // in the 5014 branch.
                if(responseJsonObject.getInt("httpStatusCode") == 200) {
                    postData.setCode(0);
                    postData.setStatus("SUCCESS");
                    postData.setResult(responseJsonObject.getString("uuid"));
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
        // Status is set to FINISHED before the listener runs, so the listener already sees a
        // finished task.
        PayuResponse payuResponse = (PayuResponse) o;
        status = Status.FINISHED;
        listener.onResponseReceived(payuResponse);
    }

    /**
     * Writes clientType and Content-Type into the given map in place and returns that same map,
     * which is why the caller can ignore the return value.
     */
    public final HashMap<String,String> addHeaders(HashMap<String,String> params) {
        params.put("clientType", "payu");
        params.put("Content-Type", "application/json");
        return params;
    }

}

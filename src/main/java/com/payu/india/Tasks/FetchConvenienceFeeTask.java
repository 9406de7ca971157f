/*
 * Posts a convenience-fee request in the background and hands the parsed ApiResponse to the
 * callback once the task completes. doInBackground builds the request from the first PayuConfig:
 * the host comes from environment, plus the merchant key and the hash stored in CommandParams
 * under fetchConvFee. It lets V2ResponseParser fill the response from the JSON body and records
 * failures as error codes in a PostData. onPostExecute forwards that response unchanged.
 */
package com.payu.india.Tasks;

import com.payu.india.Interfaces.ApiCallback;
import com.payu.india.Model.ApiResponse;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PostData;
import com.payu.india.Model.fetchConvenienceFee.FetchConvFeeResponse;
import com.payu.india.Payu.CommandParams;
import com.payu.india.Payu.HttpRequest;
import com.payu.india.Payu.HttpsConnectionUtils;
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

public class FetchConvenienceFeeTask extends PayUAsyncTask {
    /**
     * Receives every result, whether it is an error or not; it is called without a null check.
     */
    public final ApiCallback<ApiResponse<FetchConvFeeResponse>> callback;

    public FetchConvenienceFeeTask(ApiCallback<ApiResponse<FetchConvFeeResponse>> callback){
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        InputStream is = null;
        ApiResponse<FetchConvFeeResponse> payuResponse = new ApiResponse<>();
        PostData postData = new PostData();
        PayuConfig[] configs = (PayuConfig[]) objects;
        PayuConfig payuConfig = configs[0];

        try {
            URL url;
            // Environment 2 uses the sandbox host; any other value uses the production host.
            if (payuConfig.environment == 0)
                url = new URL("https://api.payu.in/");
            else if (payuConfig.environment == 2)
                url = new URL("https://sandbox.payu.in/");
            else
                url = new URL("https://api.payu.in/");

            HttpRequest.RequestBuilder requestBuilder = new HttpRequest.RequestBuilder();
            requestBuilder.method = HttpRequest.Method.POST;
            requestBuilder.url = url + "sdk/checkoutx/fetchConvenienceFee";
            requestBuilder.merchantKey = payuConfig.key;
            requestBuilder.hash = CommandParams.getInstance().getHash("fetchConvFee");
            requestBuilder.contentType = "application/json";

            HttpsURLConnection httpsURLConnection = HttpsConnectionUtils.openConnection(requestBuilder.build());

            // When openConnection returns null nothing is parsed, so the callback gets a response
            // whose PostData has no error set here.
            if (httpsURLConnection != null) {
                is = httpsURLConnection.getInputStream();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                byte[] buff = new byte[1024];
                for (int n; (n = is.read(buff)) != -1; ) {
                    buffer.write(buff, 0, n);
                }

                JSONObject responseObj = new JSONObject(buffer.toString());
                new V2ResponseParser().parseFeeResponse(responseObj, payuResponse);
            }
        } catch (MalformedURLException e) {
            // MalformedURLException is caught before IOException, its superclass; the codes are
            // 5022 for the URL, 5016 for other I/O including an HTTP error status raised by
            // getInputStream, and 5014 for an unparseable body.
            e.getMessage();
            postData.setCode(5022);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } catch (IOException e) {
            e.getMessage();
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } catch (JSONException e) {
            e.getMessage();
            postData.setCode(5014);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } finally {
            if (is != null) HttpsConnectionUtils.closeQuietly(is);
        }

        // postData is attached on every path, so an error set above travels with whatever the
        // parser had already filled in.
        payuResponse.postData = postData;

        return payuResponse;
    }

    @Override
    public void onPostExecute(Object object) {
        // The raw cast leaves the type argument unchecked; the object must be the ApiResponse
        // built in doInBackground.
        ApiResponse<FetchConvFeeResponse> payuResponse = (ApiResponse) object;
        status = PayUAsyncTask.Status.FINISHED;
        callback.onResponse(payuResponse);
    }
}

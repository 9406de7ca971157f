/*
 * Posts a device-details request in the background and turns the reply into a PayuResponse. The
 * base URL follows the config's environment field, the auth key is the config's merchant key, and
 * the JSON body is read from CommandParams under fetch_device_id. The reply is parsed as JSON, and
 * its status field decides the PostData outcome. Each caught exception type maps to its own code
 * with an ERROR status.
 */
package com.payu.india.Tasks;

import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.CommandParams;
import com.payu.india.Payu.HttpRequest;
import com.payu.india.Payu.PayuRequest;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchDeviceIdTask extends PayUAsyncTask {
    @Override
    public Object doInBackground(Object[] urls) {
        // The first array element is the config that the callbacks pass to execute.
        PayuConfig[] params = (PayuConfig[]) urls;
        PayuResponse response = new PayuResponse();
        PostData postData = new PostData();
        try {
            PayuConfig payuConfig = params[0];
            int env = payuConfig.environment;
            URL baseUrl;
            // environment 2 uses the sandbox host, every other one the production host
            switch (env) {
                case 2:
                    baseUrl = new URL("https://sandbox.payments.example/");
                    break;
                default:
                    baseUrl = new URL("https://api.payments.example/");
            }

            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.method = HttpRequest.Method.POST;
            // The base URL ends in a slash, so the relative path is appended without a separator.
            builder.url = baseUrl + "fems/sdk/v1/device-details";
            builder.authKey = payuConfig.merchantKey;
            // The body is not built here; it comes from whatever CommandParams holds under this
            // key at the time of the call.
            builder.body = CommandParams.getInstance().get("fetch_device_id");
            builder.contentType = "application/json";

            HttpsURLConnection connection = PayuRequest.openConnection(builder.build());
            // When the connection is null, no branch runs, so postData keeps its default fields
            // and jsonResponse stays unset.
            if (connection != null) {
                StringBuffer result = PayuRequest.readResponse(connection);

                // parse the message.
                JSONObject jsonObject = new JSONObject(result.toString());

                response.jsonResponse = jsonObject;

                // Only a status of exactly 1 counts as success. optInt returns 0 for a missing or
                // non-numeric value, so for example status 0 or "abc" both lead to the error
                // branch.
                if (jsonObject.has("status") && jsonObject.optInt("status") == 1) {
                    postData.setCode(0);
                    postData.setStatus("SUCCESS");
                } else {
                    postData.setResult("Invalid GAID Request");
                    postData.setStatus("ERROR");
                }

            }
        } catch (MalformedURLException e) {
            e.getMessage();
            postData.setCode(5022);
            postData.setStatus("ERROR");
            postData.setResult(e.getMessage());
        } catch (ProtocolException ex) {
            ex.getMessage();
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(ex.getMessage());
        } catch (IOException ex) {
            ex.getMessage();
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(ex.getMessage());
        } catch (JSONException ex) {
            ex.getMessage();
            postData.setCode(5014);
            postData.setStatus("ERROR");
            postData.setResult(ex.getMessage());
        }
        // postData is attached on the success path and on each caught failure alike.
        response.postData = postData;
        return response;
    }

    @Override
    public void onPostExecute(Object o) {
        PayuResponse payuResponse = (PayuResponse) o;
        // Sets the status field from the base class to FINISHED after the background work returns.
        status = Status.FINISHED;
    }
}

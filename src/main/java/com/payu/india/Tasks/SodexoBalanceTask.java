/*
 * Posts the config's data with the config's authorization to the postservice endpoint for the
 * environment. It turns a status 1 reply into a SodexoCardInfo holding card number, balance, name
 * and message. doInBackground returns a PayuResponse with the raw JSON, and sets responseStatus
 * only on success or on an exception. onPostExecute marks the task finished and invokes the
 * listener's onResponse function with that response.
 */
package com.payu.india.Tasks;

import com.payu.checkoutpro.models.SodexoBalanceListener;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.SodexoCardInfo;
import com.payu.india.Payu.JsonUtils;
import com.payu.india.Tasks.base.PayUAsyncTask;
import com.payu.paymentparamhelper.PostData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class SodexoBalanceTask extends PayUAsyncTask {

    public SodexoBalanceListener listener;

    public SodexoBalanceTask(SodexoBalanceListener sodexoBalanceListener) {
        this.listener = sodexoBalanceListener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        PayuConfig[] params = (PayuConfig[]) objects;

        PayuConfig params2 = params[0];

        PayuResponse payuResponse = new PayuResponse();
        // The variable is declared with the helper PostData type but constructed as the model
        // PostData, so the model class must be assignable to it.
        PostData result = new com.payu.india.Model.PostData();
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

            // The config's authorization is passed along with the data on this connection.
            connection = JsonUtils.getAuthorizedPostConnection(url.toString(), params2.data, params2.authorization);

            if (connection != null) {
                inputStream = connection.getInputStream();
                ByteArrayOutputStream responseString = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length = 0;
                while ((length = inputStream.read(buffer)) != -1) {
                    responseString.write(buffer, 0, length);
                }
                JSONObject response = new JSONObject(responseString.toString());
                payuResponse.rawResponse = response;

                // Only an explicit status 1 counts as success. A missing, 0 or other status leaves
                // sodexoCardInfo and responseStatus unset by this method, so only rawResponse is
                // filled.
                if (response.has("status") && response.optInt("status") == 1) {
                    result.setCode(0);
                    result.setStatus("SUCCESS");
                    SodexoCardInfo sodexoCardInfo = new SodexoCardInfo();
                    sodexoCardInfo.cardNo = response.optString("cardNo");
                    sodexoCardInfo.cardBalance = response.optString("cardBalance");
                    sodexoCardInfo.cardName = response.optString("cardName");
                    // Missing fields come back as optString's default instead of throwing.
                    sodexoCardInfo.message = response.optString("msg");

                    payuResponse.sodexoCardInfo = sodexoCardInfo;
                    payuResponse.responseStatus = result;
                }

            }
        } catch (MalformedURLException e) {
            // Codes differ by exception type: a malformed URL gives 5022, protocol and IO failures
            // share 5016, and JSON failures give 5014.
            setError(payuResponse, result, 5022, e);
        } catch (ProtocolException e) {
            setError(payuResponse, result, 5016, e);
        } catch (IOException e) {
            setError(payuResponse, result, 5016, e);
        } catch (JSONException e) {
            setError(payuResponse, result, 5014, e);
        } finally {
            if (inputStream != null) {
                JsonUtils.closeStream(inputStream);
            }
        }
        return payuResponse;
    }

    /**
     * Marks the result as an error carrying the exception message and attaches it as
     * responseStatus, so the listener can see the failure.
     */
    private static void setError(PayuResponse payuResponse, PostData result, int code, Exception e) {
        result.setCode(code);
        result.setStatus("ERROR");
        result.setResult(e.getMessage());
        payuResponse.responseStatus = result;
    }

    @Override
    public void onPostExecute(Object o) {
        PayuResponse payuResponse = (PayuResponse) o;
        status = PayUAsyncTask.Status.FINISHED;
        // The listener is a function value invoked with the whole response, including a null
        // sodexoCardInfo when the reply was not a success.
        listener.onResponse.invoke(payuResponse);
    }
}

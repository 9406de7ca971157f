/*
 * Posts config.data to a merchant post-service endpoint chosen by environment and reduces the JSON
 * reply to a PostData code, status and result, kept alongside the raw JSON. onPostExecute then
 * works through the checkout model's API layer. Before the checkout API has completed, a
 * successful reply marks the config API as completed, is saved (or replaced by the saved copy when
 * it has no result) and is applied to the checkout config. After checkout has completed, a
 * successful reply that has a result is only saved. Request and parse failures map to error codes
 * in the catch blocks.
 */
package com.payu.india.Tasks;

import com.payu.base.models.ErrorResponse;
import com.payu.checkoutpro.models.PostServiceApiObject;
import com.payu.checkoutpro.utils.ConfigApiUtils;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuResponse;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.JsonUtils;
import com.payu.india.Tasks.base.PayUAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantPostServiceTask extends PayUAsyncTask {

    public PostServiceApiObject checkoutModel;


    public MerchantPostServiceTask(PostServiceApiObject checkoutModel) {
        this.checkoutModel = checkoutModel;
    }

    @Override
    public Object doInBackground(Object[] params) {

        PayuConfig config = (PayuConfig) params[0];

        InputStream inputStream = null;
        PayuResponse decodedResponse = new PayuResponse();
        PostData postData = new PostData();

        try {

            /**
             * Construct a https connection to the post service api
             *
             */

            URL url = null;

            // Environment 0 and unknown values use the first URL, 3 uses the second, and 1 and 2
            // share the third.
            switch (config.environment) {
                case 0:
                    url = new URL("https://info.gateway.example/merchant/postservice.php?form=2");
                    break;
                case 3:
                    url = new URL("https://mobiledev.gateway.example/merchant/postservice?form=2");
                    break;
                case 1:
                case 2:
                    url = new URL("https://test.gateway.example/merchant/postservice?form=2");
                    break;
                default:
                    url = new URL("https://info.gateway.example/merchant/postservice.php?form=2");

            }

            // config.data is passed to JsonUtils as the body of the POST connection.
            final HttpsURLConnection conn = JsonUtils.getHttpsPostConnection(url.toString(), config.data);

            if (conn != null) {

                inputStream = conn.getInputStream();

                ByteArrayOutputStream response = new ByteArrayOutputStream();
                byte[] byteArray = new byte[1024];
                int readCount = 0;

                while ((readCount = inputStream.read(byteArray)) != -1) {
                    response.write(byteArray, 0, readCount);
                }

                JSONObject jsonObject = new JSONObject(response.toString());
                decodedResponse.rawResponse = jsonObject;

                // result is copied into PostData whenever it is present, whatever the status.
                if (jsonObject.has("result")) {
                    postData.setResult(jsonObject.getString("result"));
                }
                // Only a status of exactly 0 counts as an error (5019); a missing status or any
                // other number is a success with code 0, so status 1 gives SUCCESS. A non-numeric
                // status throws and becomes 5014.
                if (jsonObject.has("status") && jsonObject.getInt("status") == 0) {
                    postData.setCode(5019);
                    postData.setStatus("ERROR");
                } else {
                    postData.setCode(0);
                    postData.setStatus("SUCCESS");
                }
            }

        } catch (MalformedURLException malformedURLException) {
            // MalformedURLException, ProtocolException and UnsupportedEncodingException extend
            // IOException, so they must be caught before its clause; JSONException is unrelated,
            // so its position does not matter.
            postData.setCode(5022);
            postData.setStatus("ERROR");
            postData.setResult(malformedURLException.getMessage());
        } catch (ProtocolException PE) {
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(PE.getMessage());
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            postData.setCode(5004);
            postData.setStatus("ERROR");
            postData.setResult(unsupportedEncodingException.getMessage());
        } catch (JSONException jsonexception) {
            postData.setCode(5014);
            postData.setStatus("ERROR");
            postData.setResult(jsonexception.getMessage());
        } catch (IOException IOE) {
            postData.setCode(5016);
            postData.setStatus("ERROR");
            postData.setResult(IOE.getMessage());
        } finally {
            if (inputStream != null) {
                JsonUtils.closeStream(inputStream);
            }
        }

        decodedResponse.postData = postData;
        return decodedResponse;
    }

    @Override
    public void onPostExecute(Object result) {
        try {

            PayuResponse response = (PayuResponse) result;
            this.status = Status.FINISHED;

            // The checkout-completed flag decides between applying this reply to the config and
            // only saving it.
            if (!checkoutModel.apiLayer.getCheckoutAPICompleted$one_payu_biz_sdk_wrapper_android_release()) {

                // StringsKt.equals with ignoreCase true matches SUCCESS in any letter case and is
                // false for a null status.
                if (StringsKt.equals((response != null && response.postData != null) ? response.postData.getStatus() : null, "SUCCESS", true)) {
                    checkoutModel.apiLayer.setConfigAPICompleted$one_payu_biz_sdk_wrapper_android_release(true);

                    // no result in the response: fall back to the saved response
                    if ((response == null ? null : response.rawResponse).isNull("result")) {
                        JSONObject savedResponse = ConfigApiUtils.getSavedResponse(checkoutModel.apiLayer.getContext().getApplicationContext());
                        if (savedResponse != null && response != null) {
                            response.rawResponse = savedResponse;
                        }
                    } else {
                        // A reply that carries a result is saved for later runs before it is
                        // applied.
                        ConfigApiUtils.saveResponse(checkoutModel.apiLayer.getContext().getApplicationContext(), response == null ? null : response.rawResponse);
                    }
                    ConfigApiUtils.applyResponse((response == null ? null : response.rawResponse), checkoutModel.apiLayer != null ? checkoutModel.apiLayer.getPayUCheckoutProConfig() : null);

                } else {
                    ErrorResponse mErrorResponse = new ErrorResponse();
                    mErrorResponse.setErrorMessage((response != null && response.postData != null) ? response.postData.getResult() : null);
                    mErrorResponse.setErrorCode((response != null && response.postData != null) ? response.postData.getCode() : null);
                }

            } else {
                if (checkoutModel.apiLayer.getCheckoutAPICompleted$one_payu_biz_sdk_wrapper_android_release()) {
                    if (StringsKt.equals((response != null && response.postData != null) ? response.postData.getStatus() : null, "SUCCESS", true) && !(response == null ? null : response.rawResponse).isNull("result")) {
                        ConfigApiUtils.saveResponse(checkoutModel.apiLayer.getContext().getApplicationContext(), response != null ? response.rawResponse : null);
                    }
                }
            }
        } catch (JSONException jsonException) {
            // A checked JSONException from the calls above is rethrown unchanged through
            // sneakyThrow, because this method has no throws clause.
            throw sneakyThrow(jsonException);
        }
    }

    /**
     * Rethrows the checked exception without wrapping it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}

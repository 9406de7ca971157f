/*
 * Static helpers for the payment flow: building a JSON analytics event payload, managing one
 * shared progress dialog across activities, loading service URLs from manifest meta-data into
 * PaymentSession, and converting query strings to and from maps, plus instance helpers for cookies
 * and an HTTPS POST connection. Show and dismiss calls share the static progressDialog, so
 * repeated shows reuse the first dialog while a show after a dismiss builds a new one.
 * loadServiceUrls must run before code reads URLs from PaymentSession.
 */
package com.payu.gpay.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;

import com.payu.gpay.GPay;
import com.payu.socketverification.widgets.PayUProgressDialog;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class GPayUtils {
    /**
     * Shared across activities. showProgressDialog reuses it while it is non-null, and every
     * dismiss call clears it.
     */
    public static PayUProgressDialog progressDialog;

    /**
     * Builds the event JSON in three guarded stages: core fields, then a timestamp, then SDK,
     * caller and device details. A failure in the first or third stage returns "{}" and drops
     * everything, while a failed timestamp only leaves ts empty.
     */
    public static String buildEventPayload(Context context, String event_key, String event_value, String merchant_key, String txnId, String eventType) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("txnid", txnId);
            jsonObject.put("merchant_key", merchant_key);
            jsonObject.put("event_key", event_key);
            // The value is URL-encoded inside the JSON, so "a b&c" is stored as "a+b%26c"; a null
            // value throws here and the method returns "{}".
            jsonObject.put("event_value", URLEncoder.encode(event_value, "UTF-8"));
            jsonObject.put("package_name", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
        String ts = "";
        try {
            Date date = new Date(System.currentTimeMillis());
            // The pattern uses the device's default time zone and locale with a 24-hour clock.
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            ts = s.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("ts", ts);
            jsonObject.put("gpay_sdk_version", "3.1.5");
            jsonObject.put("application_version", getAppVersion(context));
            jsonObject.put("event_severity", "low");
            jsonObject.put("sdk_name", "gpay");
            jsonObject.put("platform", "android");

            jsonObject.put("event_type", eventType);

            // The optional versions are added only when non-empty, so otherwise the keys are
            // absent from the JSON.
            if (!TextUtils.isEmpty(GPay.cb_version_name)) {
                jsonObject.put("cb_version_name", GPay.cb_version_name);
            }
            if (!TextUtils.isEmpty(GPay.upi_sdk_version)) {
                jsonObject.put("upi_sdk_version", GPay.upi_sdk_version + "");
            }
            jsonObject.put("application_version", getAppVersion(context));

            // Last SDK frame on the stack
            StackTraceElement element = null;
            // getStackTrace lists the innermost call first, so keeping the last com.payu match
            // picks the outermost SDK class in the call chain.
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            for (int i =0; i < stackTraceElements.length; i++) {
                if (stackTraceElements[i].getClassName().startsWith("com.payu")) {
                    element = stackTraceElements[i];
                }
            }
            // When no frame matches, putting null leaves sdkIntegration out of the JSON.
            jsonObject.put("sdkIntegration", element != null ? element.getClassName() : null);


            // First SDK frame on the stack
            element = null;
            stackTraceElements = Thread.currentThread().getStackTrace();
            // Stopping at the first match picks the innermost com.payu frame, and this method's
            // own frame belongs to this class, so it is reached before any caller's frame.
            for (int i =0; i < stackTraceElements.length; i++) {
                if (stackTraceElements[i].getClassName().startsWith("com.payu")) {
                     element =  stackTraceElements[i];
                    break;
                }
            }
            jsonObject.put("originSDK", element != null ? element.getClassName() : null);

            String deviceName = Build.MANUFACTURER.toUpperCase() + "(" + Build.MODEL + ")";
            int sdk_int = Build.VERSION.SDK_INT;
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Sizes are converted to whole megabytes (1048576 bytes each).
            Long total = memoryInfo.totalMem / 1048576L;
            memoryInfo = new ActivityManager.MemoryInfo();
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            Long availableInMB = memoryInfo.availMem / 1048576L;
            // The free share uses integer math: 1024 MB available of 4096 MB total gives
            // 1024*100/4096 = 25, so device_details ends with "_Memory(25% Free)". A zero total
            // throws, and the method returns "{}".
            jsonObject.put("device_details", deviceName + "_Android(" + sdk_int + ")_Memory(" + (availableInMB * 100L) / total + "% Free)");

            SdkLog.logMessage(jsonObject.toString());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
    }

    /**
     * Splits on commas without trimming, so "a, b" gives ["a", " b"], and trailing empty items are
     * dropped ("a,b," gives two items). Null or empty input returns null, not an empty list.
     */
    public static ArrayList splitToList(String str) {
        ArrayList valueAsList = null;
        if (str != null && str.length() > 0) {
            String[] values = str.split(",");
            valueAsList = new ArrayList(Arrays.asList(values));
            for (int i = 0; i < valueAsList.size(); i++) {
                SdkLog.logMessage("Value " + valueAsList.get(i));
            }
        }
        return valueAsList;
    }

    /**
     * Dismisses only while the activity is alive; the shared reference is cleared in every case.
     */
    public static void dismissProgressDialog(Activity activity) {
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        // Only a live activity (not finishing, not destroyed) has a window the dialog can be
        // dismissed from. Errors from a window that is already gone are logged and ignored.
        if (weakActivity.get() != null && !weakActivity.get().isFinishing() && !weakActivity.get().isDestroyed()) {

            if (progressDialog != null && progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
                    if (e.getMessage() != null) {
                        SdkLog.logMessage("Catched Exception " + e.getMessage());
                    }
                }
            }
        }
        // Clearing the shared dialog here makes the next show build a new one for that call's
        // activity instead of reusing a dialog tied to this one.
        progressDialog = null;
    }

    /**
     * Shows the shared, non-cancelable dialog only for a live activity, and does nothing
     * otherwise.
     */
    public static void showProgressDialog(final Activity activity, View customDialogView) {
        WeakReference<Activity> weakActivity = new WeakReference<>(activity);
        if (weakActivity.get() != null && !weakActivity.get().isFinishing() && !weakActivity.get().isDestroyed()) {
            // An existing dialog is reused as is, so the activity and customDialogView passed here
            // take effect only when no dialog exists yet.
            if (progressDialog == null) {
                progressDialog = new PayUProgressDialog(weakActivity.get(), customDialogView);
            }
            // Without a custom view, the default settings are applied on every call, even to a
            // reused dialog.
            if (customDialogView == null) {
                progressDialog.setPayUDialogSettings(weakActivity.get());
            }
            progressDialog.setCancelable(false);
            try {
                progressDialog.show();
            } catch (IllegalStateException | WindowManager.BadTokenException e) {
                if (e.getMessage() != null) {
                    SdkLog.logMessage("Catched Exception " + e.getMessage());
                }

            }
        }
    }

    //Load the web service url and post url from meta data
    public static void loadServiceUrls(final Activity activity) {

            // Each URL is the meta-data base plus a fixed path, so a payu_post_url of V becomes V
            // + "/_payment". A missing key or an absent meta-data bundle falls back to the
            // built-in base.
            try {
                ApplicationInfo app = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = app.metaData;
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String webServiceUrl = bundle.getString("payu_web_service_url", "https://info.gateway.example") + "/merchant/postservice.php?form=2";
                String postUrl = bundle.getString("payu_post_url", "https://secure.gateway.example") + "/_payment";
                PaymentSession.SINGLETON.setWebServiceUrl(webServiceUrl);
                PaymentSession.SINGLETON.setPostUrl(postUrl);
            } catch (PackageManager.NameNotFoundException e) {
                SdkLog.logMessage("Exception metadata " + e.getMessage());
                e.printStackTrace();
            }
        }

    /**
     * Returns the manifest versionName, or an empty string when the package lookup fails.
     */
    public static String getAppVersion(Context context) {

        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Parses "a=1&b=&c" into {a=1, b="", c=""}. Tokens are not URL-decoded, empty tokens between
     * "&&" are skipped, and a repeated key keeps its last value. For "a=b=c" only "b" is kept.
     * Null input gives an empty map.
     */
    public static HashMap<String, String> parseQueryString(String params) {
        HashMap<String, String> resultMap = new HashMap<>();
        if (params != null) {
            StringTokenizer tokenizer = new StringTokenizer(params, "&");
            SdkLog.logMessage("Tokens count " + tokenizer.countTokens());
            while (tokenizer.hasMoreTokens()) {
                String str = tokenizer.nextToken();
                String[] nameVal = str.split("=");
                if (nameVal != null && nameVal.length > 0 && nameVal[0] != null) {
                    resultMap.put(nameVal[0], nameVal.length > 1 ? nameVal[1] : "");
                }
            }
        }
        return resultMap;
    }

    //Read cookies from the cookie manager
    public String getCookies(final Context ctx, final String url) {
        StringBuilder cookieBuilder = new StringBuilder();
        try {
            // Rebuilds the header from CookieManager's "name=value; name=value" string, splitting
            // each pair only at its first '=' so values that contain '=' stay whole. For example,
            // "a=1; b=x=y" comes back as "a=1; b=x=y".
            String cookieString = CookieManager.getInstance().getCookie(url);
            if (cookieString != null) {
                String[] cookies = cookieString.split(";");
                for (String cookie : cookies) {
                    String[] cookieTokens = cookie.split("=", 2);
                    cookieBuilder.append(cookieTokens[0]).append("=").append(cookieTokens[1]).append(";");
                }
            }
            //Strip the last ;
            if (cookieBuilder.length() > 0) {
                cookieBuilder = new StringBuilder(cookieBuilder.substring(0, cookieBuilder.length() - 1));
            }

        } catch (final Exception ex) {
            // On any exception, the text built so far is returned as is, without the final ';'
            // being stripped.
            ex.printStackTrace();
        }
        return cookieBuilder.toString();
    }

    /**
     * Joins entries as key=value with '&' in HashMap iteration order and without encoding, then
     * cuts the last '&'. So {a=1, b=2} may give "a=1&b=2" or "b=2&a=1".
     */
    public final String toQueryString(HashMap<String, String> data) {
        StringBuilder queryBuilder = new StringBuilder();
        //ready post string
        for (String key : data.keySet()) {
            queryBuilder.append(key).append("=").append
                    (data.get(key)).append("&");
        }
        return queryBuilder.toString().substring(0, queryBuilder.lastIndexOf("&"));
    }



    /**
     * Returns an HTTPS POST connection that is configured but not yet connected; the caller writes
     * the body and reads the response. A malformed URL, or a non-HTTPS URL that fails the cast,
     * returns null.
     */
    public HttpsURLConnection openPostConnection(final String url, final String data, final int timeOut, final String cookie) {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            // A value of -1 keeps the default connect timeout, and other values are milliseconds.
            // No read timeout is set here.
            if (timeOut != -1) {
                connection.setConnectTimeout(timeOut);
            }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            // Enables output so the caller can write the form body before the request is sent.
            connection.setDoOutput(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return connection;
    }
}

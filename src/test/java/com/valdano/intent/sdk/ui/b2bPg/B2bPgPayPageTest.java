/*
 * Robolectric tests that drive B2bPgActivity through the WebPaymentFragment it hosts. Each test
 * opens the activity with a "URL" extra, reaches the fragment's WebView through its shadow, and
 * calls the JavaScript bridge objects registered on it directly, as page script would. Bridge
 * replies come back as a javascript:cb(...) URL loaded into the same WebView, and lastCallback
 * splits that URL into its four quoted arguments. Payloads are Base64 (NO_WRAP) of UTF-8 JSON.
 * What the shadow package manager holds decides what the bridge lists and whether an app intent
 * can start, while the last test feeds activity results back after openUpiApp.
 */
package com.valdano.intent.sdk.ui.b2bPg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import app.webview.WebPaymentFragment;
import bridge.NativeSdkBridge;
import sdk.bridge.BridgeData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class B2bPgPayPageTest {

    /**
     * One package name is shared by the installed package, the resolve infos and the request's
     * targetPackageName, and the assertions compare against it, so all of these must stay equal.
     */
    private static final String UPI_APP = "com.example.upiapp";

    /**
     * setup() takes the activity through create, start and resume, so the fragment, its WebView
     * and the loaded URL exist before the caller looks; each call builds a separate activity.
     */
    private ActivityController<B2bPgActivity> openPayPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), B2bPgActivity.class)
                .putExtra("URL", "https://pay.example/page");
        return Robolectric.buildActivity(B2bPgActivity.class, intent).setup();
    }

    /**
     * The cast throws if the core container holds any other fragment type.
     */
    private WebPaymentFragment payPage(B2bPgActivity activity) {
        return (WebPaymentFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.valdano.intent.sdk.CoreViewIds.fragment_container_core_view);
    }

    private void installUpiApp() {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = UPI_APP;
        app.nonLocalizedLabel = "Example UPI";
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = UPI_APP;
        activity.name = UPI_APP + ".PayActivity";
        activity.applicationInfo = app;
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = activity;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = UPI_APP;
        pkg.applicationInfo = app;
        // The bridge reports this long version code as the string "42".
        pkg.setLongVersionCode(42);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent().setData(Uri.parse("upi://pay")), info);
    }

    /** The last argument of the page callback the SDK ran: javascript:cb('err', 'data', 'ctx', 'response'). */
    private static String[] lastCallback(WebPaymentFragment page) {
        // Drains the main looper first, so a callback posted there has already been loaded when
        // the last URL is read.
        ShadowLooper.idleMainLooper();
        String script = ((ShadowWebView) shadowOf(page.webView)).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:cb("));
        // Strips the prefix and the closing parenthesis, so javascript:cb('e','d','ctx','r')
        // becomes 'e','d','ctx','r'.
        String args = script.substring("javascript:cb(".length(), script.length() - 1);
        // Splitting on quote-comma-quote gives "'e", "d", "ctx", "r'", and the next two lines trim
        // the outer quotes. Base64 text never holds a quote, so encoded payloads split cleanly,
        // but fewer than four arguments would throw on parts[3].
        String[] parts = args.split("'\\s*,\\s*'");
        parts[0] = parts[0].substring(1);
        parts[3] = parts[3].substring(0, parts[3].length() - 1);
        return parts;
    }

    @Test
    public void payPageAnswersTheUpiAppListCall() throws Exception {
        // Only this test installs the app, so the list below has exactly that one entry.
        installUpiApp();
        WebPaymentFragment page = payPage(openPayPage().get());
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("https://pay.example/page", web.getLastLoadedUrl());
        assertEquals("2", ((BridgeData) web.getJavascriptInterface("PayPageContext")).getVersion());
        assertNotNull(web.getJavascriptInterface("NativeStore"));
        assertNotNull(web.getJavascriptInterface("PermissionManager"));

        ((NativeSdkBridge) web.getJavascriptInterface("NativeSDK")).getAllUPIApps("ctx", "cb");

        // The context passed to the bridge comes back as the third argument, and the app list
        // comes back as the fourth.
        String[] args = lastCallback(page);
        assertEquals("ctx", args[2]);
        JSONArray apps = new JSONArray(new String(Base64.decode(args[3], Base64.NO_WRAP), "UTF-8"));
        assertEquals(1, apps.length());
        assertEquals(UPI_APP, apps.getJSONObject(0).getString("packageName"));
        assertEquals("Example UPI", apps.getJSONObject(0).getString("appName"));
        assertEquals("42", apps.getJSONObject(0).getString("appVersion"));
    }

    @Test
    public void appIntentOpensTheUpiAppOrReportsThatNoneCan() throws Exception {
        B2bPgActivity activity = openPayPage().get();
        WebPaymentFragment page = payPage(activity);
        NativeSdkBridge sdk = (NativeSdkBridge) shadowOf(page.webView).getJavascriptInterface("NativeSDK");
        String request = "{\"intentUrl\":\"upi://pay?pa=m@bank\",\"targetPackageName\":\"" + UPI_APP + "\"}";

        // Nothing resolves yet for the explicit VIEW intent, so the launch fails and the error
        // arrives Base64-encoded in the first callback argument.
        sdk.invokeAppIntent("ctx", request, "cb");
        JSONObject error = new JSONObject(new String(Base64.decode(lastCallback(page)[0], Base64.NO_WRAP), "UTF-8"));
        assertEquals("APP_INTENT_LAUNCH_FAILED", error.getString("code"));

        // Registers a resolve info for the same action, data and package that the started intent
        // is asserted to carry below, so the second call can launch it.
        Intent upi = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay?pa=m@bank")).setPackage(UPI_APP);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = UPI_APP;
        info.activityInfo.name = UPI_APP + ".PayActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(upi, info);
        sdk.invokeAppIntent("ctx", request, "cb");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UPI_APP, started.getPackage());
        assertEquals("upi://pay?pa=m@bank", started.getDataString());
        // On success the result comes back in the fourth argument instead of the first.
        JSONObject launched = new JSONObject(new String(Base64.decode(lastCallback(page)[3], Base64.NO_WRAP), "UTF-8"));
        assertEquals("APP_INTENT_LAUNCH_SUCCESS", launched.getString("code"));
    }

    @Test
    public void upiAppResultEndsThePayment() {
        ActivityController<B2bPgActivity> controller = openPayPage();
        B2bPgActivity activity = controller.get();
        // openUpiApp starts the app for a result, and the shadow hands that result back through
        // receiveResult.
        activity.openUpiApp("upi://pay?pa=m@bank", UPI_APP);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancel with no data intent makes the activity finish as cancelled, with
        // isUserCancelled true and the fixed response {"status":"FAILED"}.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The default of false makes the assertion fail if the extra is missing.
        assertTrue(result.getBooleanExtra("isUserCancelled", false));
        assertEquals("{\"status\":\"FAILED\"}", result.getStringExtra("response"));

        // A fresh activity is needed because the first one is already finishing.
        B2bPgActivity second = openPayPage().get();
        second.openUpiApp("upi://pay?pa=m@bank", UPI_APP);
        Intent again = shadowOf(second).getNextStartedActivityForResult().intent;
        // On RESULT_OK the app's response extra is passed through unchanged and the user is not
        // marked as cancelled.
        shadowOf(second).receiveResult(again, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=T1&responseCode=00&Status=SUCCESS"));
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        // The default of true makes the assertion fail if the extra is missing.
        assertFalse(shadowOf(second).getResultIntent().getBooleanExtra("isUserCancelled", true));
        assertEquals("txnId=T1&responseCode=00&Status=SUCCESS", shadowOf(second).getResultIntent().getStringExtra("response"));
    }
}

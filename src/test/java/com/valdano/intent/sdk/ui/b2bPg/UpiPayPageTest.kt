/*
 * Robolectric test, run under TutorHostApplication, that finds the pay page's WebView by walking
 * the activity's view tree instead of going through the fragment, reports a cancel through the
 * NativeSDK bridge, and then checks how the activity finishes.
 */
package com.valdano.intent.sdk.ui.b2bPg

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import bridge.NativeSdkBridge
import com.elmedor.pigeon.RouteTests.waitFor
import com.elmedor.pigeon.app.TutorHostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The UPI pay page (B2bPgActivity with its WebPaymentFragment): it loads the pay page with its
 * JavaScript bridges; when the page reports the user's cancel through the NativeSDK bridge, the
 * activity ends unpaid with the SDK's cancel response.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TutorHostApplication::class)
class UpiPayPageTest {

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * tree holds none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun thePayPageEndsUnpaidWhenItReportsCancel() {
        val intent = Intent(RuntimeEnvironment.getApplication(), B2bPgActivity::class.java)
            .putExtra("URL", "https://pay.example/checkout")
        val page = Robolectric.buildActivity(B2bPgActivity::class.java, intent).setup().get()
        // The !! turns a missing WebView into a NullPointerException that fails the test.
        val webView = findWebView(page.window.decorView)!!
        assertEquals("https://pay.example/checkout", shadowOf(webView).lastLoadedUrl)

        val sdk = shadowOf(webView).getJavascriptInterface("NativeSDK") as NativeSdkBridge
        // A statusCode of USER_CANCEL is the case that must end the page as cancelled.
        sdk.onTransactionComplete("{\"statusCode\":\"USER_CANCEL\"}")
        // The finish is waited for through RouteTests.waitFor instead of being checked right after
        // the call.
        waitFor("the pay page to close") { page.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        // The default of false makes the check fail if the extra is missing.
        assertEquals(true, shadowOf(page).resultIntent.getBooleanExtra("isUserCancelled", false))
    }
}

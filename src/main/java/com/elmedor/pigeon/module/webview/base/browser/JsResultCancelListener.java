/*
 * Cancel listener that answers a pending JavaScript dialog result with cancel when the user
 * cancels its dialog rather than pressing OK.
 */
package com.elmedor.pigeon.module.webview.base.browser;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsResultCancelListener implements DialogInterface.OnCancelListener {

    public final JsResult result;

    public JsResultCancelListener(BrowserView browserView, JsResult result) {
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}

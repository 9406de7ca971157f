/*
 * Positive-button action for JavaScript dialogs. It dismisses the dialog, then confirms the stored
 * JsResult, which releases the page's alert or confirm call with a true result.
 */
package com.elmedor.pigeon.module.webview.base.browser;

import android.content.DialogInterface;
import android.webkit.JsResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class JsResultConfirmAction implements Function1<DialogInterface, Unit> {

    public final JsResult result;

    public JsResultConfirmAction(BrowserView browserView, JsResult result) {
        this.result = result;
    }

    @Override
    public Unit invoke(DialogInterface dialog) {
        dialog.dismiss();
        result.confirm();
        return Unit.INSTANCE;
    }
}

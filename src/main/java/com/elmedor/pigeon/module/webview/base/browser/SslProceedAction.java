/*
 * Dialog button action for SSL errors. It dismisses the dialog, then tells the stored
 * SslErrorHandler to proceed, so WebView keeps loading the page despite the certificate error.
 * Returning Unit fits the Kotlin Function1 shape that the dialog builder takes as a click
 * callback.
 */
package com.elmedor.pigeon.module.webview.base.browser;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SslProceedAction implements Function1<DialogInterface, Unit> {
    public final SslErrorHandler sslHandler;
    public final TutorWebViewClient owner;

    public SslProceedAction(TutorWebViewClient tutorWebViewClient, SslErrorHandler sslErrorHandler) {
        this.owner = tutorWebViewClient;
        this.sslHandler = sslErrorHandler;
    }

    @Override
    public Unit invoke(DialogInterface dialog) {
        dialog.dismiss();
        sslHandler.proceed();
        return Unit.INSTANCE;
    }
}

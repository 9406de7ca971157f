/*
 * Holds the base web view route as a constant Uri, built once when the class initialises.
 */
package com.elmedor.android.mediator.webview;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import org.jetbrains.annotations.NotNull;

public final class WebViewUris {

    @NotNull
    public static final Uri BASE_URI = RouteBuilder.build("pigeon/v2/webview");
}

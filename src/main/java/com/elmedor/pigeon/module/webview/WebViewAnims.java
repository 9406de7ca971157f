package com.elmedor.pigeon.module.webview;

/**
 * Activity transitions of the webview module, under the names the code reads.
 */
public final class WebViewAnims {
    public static final int tutor_activity_push_in = R.anim.tutor_activity_push_in;
    public static final int tutor_activity_push_dismiss = R.anim.tutor_activity_push_dismiss;
}

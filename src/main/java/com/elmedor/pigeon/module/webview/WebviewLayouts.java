package com.elmedor.pigeon.module.webview;

/**
 * Layouts of the webview module, under the names the code reads.
 */
public final class WebviewLayouts {
    public static final int tutor_fragment_browser = R.layout.tutor_fragment_browser;
}

/*
 * NavigatorBean subclass with only a no-argument constructor, adding nothing else.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean;

public final class OpenWebViewBean extends NavigatorBean {
    public OpenWebViewBean() {
        super();
    }
}

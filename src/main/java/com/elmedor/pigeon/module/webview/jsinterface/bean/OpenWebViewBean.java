package com.elmedor.pigeon.module.webview.jsinterface.bean;

public final class OpenWebViewBean extends NavigatorBean {
    public OpenWebViewBean() {
        super(null, null, 3, null);
    }
}

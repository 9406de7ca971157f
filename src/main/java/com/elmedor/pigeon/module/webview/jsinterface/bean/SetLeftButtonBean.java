package com.elmedor.pigeon.module.webview.jsinterface.bean;

public final class SetLeftButtonBean extends NavbarTipInfoBean {
    public SetLeftButtonBean() {
        super(null, false, null, null, null, 31, null);
    }
}

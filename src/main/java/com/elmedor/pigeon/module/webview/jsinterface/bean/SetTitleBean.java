/*
 * NavbarTipInfoBean subclass that adds no fields or behaviour of its own.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean;

public final class SetTitleBean extends NavbarTipInfoBean {
    public SetTitleBean() {
        super();
    }
}

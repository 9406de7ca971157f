/*
 * NavbarTipInfoBean subclass with only a no-argument constructor, adding nothing else.
 */
package com.elmedor.pigeon.module.webview.jsinterface.bean;

public final class SetRightButtonBean extends NavbarTipInfoBean {
    public SetRightButtonBean() {
        super();
    }
}

/*
 * Untyped Function1 that casts its argument to BrowserView and hands it to the client's bindView,
 * so any other argument type throws ClassCastException.
 */
package com.elmedor.pigeon.module.webview.base.browser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewTargetAction implements Function1 {
    public final TutorWebViewClient handler;

    public ViewTargetAction(TutorWebViewClient handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object view) {
        this.handler.bindView((BrowserView) view);
        return Unit.INSTANCE;
    }
}

package com.elmedor.pigeon.module.webview.base.browser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewTargetAction implements Function1 {
    public final TutorWebViewClient handler;

    public ViewTargetAction(TutorWebViewClient tutorWebViewClient) {
        this.handler = tutorWebViewClient;
    }

    @Override
    public final Object invoke(Object obj) {
        this.handler.bindView((BrowserView) obj);
        return Unit.INSTANCE;
    }
}

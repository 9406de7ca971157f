/*
 * Dialog button action that dismisses the dialog, then proceeds with the stored permission
 * request, returning Unit for Kotlin.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DismissAndProceedAction implements Function1 {
    public final permissions.dispatcher.PermissionRequest request;

    public DismissAndProceedAction(OfflineCacheHomeFragment fragment, permissions.dispatcher.PermissionRequest request) {
        // The fragment argument is accepted but not kept; only the request is stored.
        this.request = request;
    }

    @Override
    public Object invoke(Object dialog) {
        ((DialogInterface)dialog).dismiss();
        this.request.proceed();
        return Unit.INSTANCE;
    }
}

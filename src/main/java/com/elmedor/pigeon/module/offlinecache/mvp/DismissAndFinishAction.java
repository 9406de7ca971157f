/*
 * Dialog button action taking a DialogInterface: it dismisses the dialog, then finishes the home
 * fragment, returning Unit as a Kotlin Function1 must.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DismissAndFinishAction implements Function1 {
    public final OfflineCacheHomeFragment fragment;

    public DismissAndFinishAction(OfflineCacheHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object dialog) {
        ((DialogInterface)dialog).dismiss();
        this.fragment.finish();
        return Unit.INSTANCE;
    }
}

/*
 * Dialog callback that dismisses the DialogInterface it is given, then opens the storage picker
 * through OfflineCacheController.showStorageDialog with the stored activity, required size and
 * selection callback; any other argument type makes the cast throw.
 */
package com.elmedor.pigeon.module.offlinecache.manager;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StorageSelectAction implements Function1 {
    public final Activity activity;
    public final long offlineSize;
    public final Function1 storageSelectCallback;

    public StorageSelectAction(final Activity activity, final long offlineSize, final Function1 storageSelectCallback) {
        this.activity = activity;
        this.offlineSize = offlineSize;
        this.storageSelectCallback = storageSelectCallback;
    }

    @Override
    public Object invoke(Object o) {
        ((DialogInterface)o).dismiss();
        // The boolean result of showStorageDialog is dropped; Unit is returned to satisfy
        // Function1.
        OfflineCacheController.showStorageDialog(activity, offlineSize, storageSelectCallback);
        return Unit.INSTANCE;
    }
}

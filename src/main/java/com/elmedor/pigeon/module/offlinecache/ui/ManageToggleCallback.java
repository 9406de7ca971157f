/*
 * Kotlin callback that flips the owner's manage mode on each call and returns Unit.INSTANCE, as
 * Function1 requires.
 */
package com.elmedor.pigeon.module.offlinecache.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ManageToggleCallback implements Function1<View, Unit> {

    public final OfflineCacheSelectionManager owner;

    public ManageToggleCallback(OfflineCacheSelectionManager owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke(View view) {
        owner.toggleManageMode();
        return Unit.INSTANCE;
    }
}

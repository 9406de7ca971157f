/*
 * Confirm callback that dismisses the DialogInterface it receives, then calls the activity's
 * no-argument exitRoom and returns Unit.
 */
package com.vallenix.tutor.live.highschool.large;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ExitDialogConfirmAction implements Function1 {

    public final HBaseLargeActivity activity;

    public ExitDialogConfirmAction(final HBaseLargeActivity activity) {
        this.activity = activity;
    }


    @Override
    public Object invoke(Object o) {
        ((DialogInterface) o).dismiss();
        activity.exitRoom();
        return Unit.INSTANCE;
    }
}

/*
 * A Kotlin one-argument callback for the replay exit dialog. It dismisses the dialog, pauses
 * playback and finishes the activity in that order, then returns Unit as Function1 requires.
 */
package com.vallenix.tutor.live.highschool.large;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplayExitClickListener implements Function1 {
    public final HLargeReplayActivity activity;

    public ReplayExitClickListener(HLargeReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object dialogArg) {
        // Any argument that is not a DialogInterface throws ClassCastException here.
        DialogInterface dialog = (DialogInterface) dialogArg;
        dialog.dismiss();
        activity.pausePlayback();
        activity.finish();
        return Unit.INSTANCE;
    }
}

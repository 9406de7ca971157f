/*
 * Dialog callback for reconnecting a replay. After dismissing the dialog, it picks one of two
 * recovery paths depending on whether the room has already been entered, then returns Unit.
 */
package com.vallenix.tutor.live.highschool.large;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplayReconnectClickListener implements Function1 {
    public final HLargeReplayActivity activity;

    public ReplayReconnectClickListener(HLargeReplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object dialogArg) {
        DialogInterface dialog = (DialogInterface) dialogArg;
        dialog.dismiss();
        // If the room has not been entered, the replay control is released first and the episode
        // info is then reloaded. If it has been entered, the engine manager only reconnects.
        if (!activity.presenters.enterRoomFlow.isRoomEntered()) {
            activity.presenters.engineManager.releaseReplayCtrl();
            activity.presenters.episodeInfo.reload();
        } else {
            activity.presenters.engineManager.reconnect();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Confirm callback for an engine error dialog: it dismisses the DialogInterface it gets, reports
 * the error under a fixed path, then has the activity leave with an exit type that depends on
 * whether room entry had finished.
 */
package com.vallenix.tutor.live.highschool.large;

import android.content.DialogInterface;

import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.data.error.ErrorResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ErrorExitConfirmAction implements Function1 {

    public final HBaseLargeActivity activity;
    public final EngineErrorEvent error;

    public ErrorExitConfirmAction(final HBaseLargeActivity activity, final EngineErrorEvent error) {
        this.activity = activity;
        this.error = error;
    }


    @Override
    public Object invoke(Object o) {
        ((DialogInterface) o).dismiss();
        ErrorResolver.report("/hLarge/exitRoomOnConfirmDialog", error);
        // Once the room is entered the key is "confirmExit"; an exit during the entry flow uses
        // "confirmExitWhenEnterRoom".
        String typeKey = activity.getPresenters().getEnterRoomFlowPresenter().isRoomEntered()
                ?
                "confirmExit" : "confirmExitWhenEnterRoom";
        activity.exitRoom(typeKey, 0, null);
        return Unit.INSTANCE;
    }
}

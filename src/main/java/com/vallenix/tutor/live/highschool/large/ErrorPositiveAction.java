package com.vallenix.tutor.live.highschool.large;

import android.content.DialogInterface;

import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.data.error.ErrorResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The positive button of the live room's engine error dialog. Where the dialog offers a retry (it
 * has an exit button beside it) the engine connects again; where its only button acknowledges the
 * error, the room is left as the exit confirm action does.
 */
public class ErrorPositiveAction implements Function1 {

    public final HBaseLargeActivity activity;
    public final EngineErrorEvent error;

    public ErrorPositiveAction(final HBaseLargeActivity activity, final EngineErrorEvent error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public Object invoke(Object o) {
        if (ErrorResolver.resolve(error).buildErrorRes(activity.episodeId, error).negativeText == null) {
            return new ErrorExitConfirmAction(activity, error).invoke(o);
        }
        ((DialogInterface) o).dismiss();
        ErrorResolver.report("/hLarge/reconnectOnErrorDialog", error);
        activity.reinitEngine();
        return Unit.INSTANCE;
    }
}

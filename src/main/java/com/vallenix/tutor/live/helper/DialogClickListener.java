/*
 * Routes clicks for two kinds of dialog through one listener, choosing behaviour by the type fixed
 * at construction and casting the two stored arguments to whatever that branch expects. Type 0
 * runs an optional callback or otherwise dismisses a quiz toggle controller; every other type
 * dismisses a held dialog and reports the replay choice from the clicked view's id.
 */
package com.vallenix.tutor.live.helper;

import android.view.View;

import com.bramenia.tutor.module.live.LiveViewIds;
import com.elmedor.android.common.util.DialogHolder;
import com.elmedor.pigeon.module.live.replay.ReplayLauncher;

import kotlin.jvm.functions.Function0;

// Shared click listener; type selects how the two arguments are used.
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 takes the replay branch, so firstArg and secondArg must match that
     * branch's casts or onClick throws ClassCastException.
     */
    public final int type;
    public final Object firstArg;
    public final Object secondArg;

    public DialogClickListener(Object firstArg, Object secondArg, int type) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
            {
                Function0 endCursor = (Function0) firstArg;
                QuizToggleController dataSource = (QuizToggleController) secondArg;
                if (endCursor != null) {
                    endCursor.invoke();

                } else {
                    dataSource.dismiss();
                }

            }
            break;
            default:
            {
                DialogHolder dialogHolder = (DialogHolder) firstArg;
                ReplayLauncher.ReplayCallback replayCallback = (ReplayLauncher.ReplayCallback) secondArg;
                dialogHolder.dialog.dismiss();
                if (view.getId() == LiveViewIds.complete_edition_container) {
                    replayCallback.onResult(false);

                } else if (view.getId() == LiveViewIds.slim_edition_container) {
                    replayCallback.onResult(true);

                } else {
                    replayCallback.cancel();
                }
            }
            break;
        }
    }
}

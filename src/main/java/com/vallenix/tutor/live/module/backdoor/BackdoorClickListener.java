/*
 * One click listener class serves two actions, chosen by the kind given at construction. The two
 * captured objects are cast to that action's types only when a click happens.
 */
package com.vallenix.tutor.live.module.backdoor;

import android.view.View;

import com.elmedor.pigeon.module.lesson.base.model.EpisodeAgendaItem;
import com.elmedor.pigeon.module.lesson.base.ui.AgendaItemClickListener;

// Shared click listener; kind selects which click action runs
public final class BackdoorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object firstCaptured;
    public final Object secondCaptured;

    public BackdoorClickListener(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.firstCaptured = obj;
        this.secondCaptured = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 passes the captured view, the captured BackdoorPresenter and the clicked view to
        // handleClick. Any other kind treats the pair as an agenda listener and its item; a null
        // listener makes the click do nothing. Captured objects of the wrong type throw
        // ClassCastException at click time.
        switch (this.kind) {
            case 0:
                BackdoorPresenter.handleClick((View) this.firstCaptured, (BackdoorPresenter) this.secondCaptured, view);
                return;
            default: {
                AgendaItemClickListener clickListener = (AgendaItemClickListener) this.firstCaptured;
                EpisodeAgendaItem item = (EpisodeAgendaItem) this.secondCaptured;
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
                return;
            }
        }
    }
}

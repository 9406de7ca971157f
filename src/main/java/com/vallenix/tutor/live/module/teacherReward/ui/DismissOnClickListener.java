/*
 * Dismisses a countdown on click: it cancels the owner's pending tick on the given handler, hides
 * the countdown view, then runs onDismiss.
 */
package com.vallenix.tutor.live.module.teacherReward.ui;

import android.os.Handler;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DismissOnClickListener implements View.OnClickListener {

    public final CountdownViewHolder owner;
    public final Function0 onDismiss;
    public final Handler handler;

    public DismissOnClickListener(CountdownViewHolder owner, Function0 onDismiss, Handler handler) {
        this.owner = owner;
        this.onDismiss = onDismiss;
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        Runnable pendingTick = this.owner.getPendingTick();
        // Cancelling first keeps the tick from firing after the view is hidden. The handler must
        // be the one the tick was posted to, or removeCallbacks has no effect.
        if (pendingTick != null) {
            this.handler.removeCallbacks(pendingTick);
        }
        this.owner.getBinding().countdownView.setVisibility(View.GONE);
        this.onDismiss.invoke();
    }
}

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
    public final void onClick(View optView) {
        CountdownViewHolder holder = owner;
        Function0 function0 = onDismiss;
        Handler handler = this.handler;
        // The pending tick is removed first so it cannot run after dismissal; if none is pending,
        // removal is skipped.
        Runnable optPendingTick = holder.getPendingTick();
        if (optPendingTick != null) {
            handler.removeCallbacks(optPendingTick);
        }
        holder.getBinding().countdownView.setVisibility(8);
        // The callback runs only after the countdown view is gone.
        function0.invoke();
    }
}

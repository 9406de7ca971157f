package com.vallenix.tutor.live.module.teacherReward.ui;

import android.view.View;

/** Consumes long clicks so they have no further effect. */
public final class ConsumeLongClickListener implements View.OnLongClickListener {

    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    public ConsumeLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View optView) {
        // Returning true marks the long press as handled, so no click follows it.
        return true;
    }
}

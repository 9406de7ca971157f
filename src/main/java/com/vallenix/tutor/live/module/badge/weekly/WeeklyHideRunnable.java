/*
 * Runnable that calls setVisible on the weekly badge holder through the WeeklyBadgeView
 * default-argument helper, with bit 0 of the mask set.
 */
package com.vallenix.tutor.live.module.badge.weekly;

public final class WeeklyHideRunnable implements Runnable {
    public final WeeklyBadgeViewHolder holder;

    @Override
    public final void run() {
        WeeklyBadgeView.DefaultImpls.setVisible$default(this.holder, false, 1, null);
    }

    public WeeklyHideRunnable(WeeklyBadgeViewHolder weeklyBadgeViewHolder) {
        this.holder = weeklyBadgeViewHolder;
    }
}

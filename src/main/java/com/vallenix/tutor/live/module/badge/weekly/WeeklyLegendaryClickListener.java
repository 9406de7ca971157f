/*
 * Forwards a tap on the weekly legendary view to the holder's presenter through
 * onClickWeeklyLegendaryView; it keeps no state of its own.
 */
package com.vallenix.tutor.live.module.badge.weekly;

import android.view.View;

public final class WeeklyLegendaryClickListener implements View.OnClickListener {
    public final WeeklyBadgeViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.presenter.onClickWeeklyLegendaryView();
    }

    public WeeklyLegendaryClickListener(WeeklyBadgeViewHolder weeklyBadgeViewHolder) {
        this.holder = weeklyBadgeViewHolder;
    }
}

/*
 * Handles a tap on a badge cell using the adapter's shared selectedPosition. An invalid position
 * is logged as a P0 debug event. A tap on the selected badge calls the adapter's onItemClick, and
 * any other tap smooth-scrolls the wall to that badge. Valid taps then record the position as
 * selected, so a second tap on the same badge opens it.
 */
package com.elmedor.pigeon.module.userCenter.badge.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.android.common.log.model.CommonLogPriority;
import com.elmedor.pigeon.debuglog.DebugLogEvent;
import com.elmedor.pigeon.module.userCenter.model.BaseBadgeItem;

import java.util.Objects;

public final class BadgeClickListener implements View.OnClickListener {
    public final BadgeAdapter adapter;
    public final BaseBadgeItem badge;
    public final RecyclerView.ViewHolder holder;

    public BadgeClickListener(BadgeAdapter adapter, BaseBadgeItem badge, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.badge = badge;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time rather than captured at bind time, because items may
        // have moved since the holder was bound.
        int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
        Objects.requireNonNull(adapter);
        // getBindingAdapterPosition returns NO_POSITION (-1) when the holder is no longer bound,
        // for example after its item was removed. Such taps are only logged, with the list size
        // and the badge's type and name.
        if (bindingAdapterPosition < 0) {
            DebugLogEvent logger = DebugLogEvent.Companion.create();
            Integer choice = bindingAdapterPosition;
            logger.getParams().put("choice", String.valueOf(choice));
            String details = "badges size " + adapter.items.size() + " cur=" + badge.getType() + " " + badge.getName();
            logger.getParams().put("details", String.valueOf(details));
            logger.log(CommonLogPriority.P0, "/BadgeAdapter/SelectInvalid");
        } else {
            // A click on the already selected badge opens it, any other click scrolls to it first.
            if (bindingAdapterPosition == adapter.selectedPosition) {
                adapter.onItemClick.invoke(badge);
            } else {
                // With no attached RecyclerView or layout manager the scroll is skipped, but the
                // position is still recorded as selected below.
                RecyclerView recyclerView = adapter.recyclerView;
                if (recyclerView != null) {
                    Context context = recyclerView.getContext();
                    RecyclerView.SmoothScroller smoothScroller = new BadgeSmoothScroller(context);
                    smoothScroller.setTargetPosition(bindingAdapterPosition);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(smoothScroller);
                    }
                }
            }
            // This runs after both branches, so a tap marks the badge selected whether it opened
            // or scrolled. For example, tapping position 3 while 1 is selected scrolls and stores
            // 3; a second tap on 3 then opens it.
            adapter.selectedPosition = bindingAdapterPosition;
        }
    }
}

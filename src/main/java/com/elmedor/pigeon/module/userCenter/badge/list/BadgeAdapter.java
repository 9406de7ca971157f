/*
 * Feeds the horizontal badge wall. Each item becomes a BadgeItemView filled according to its
 * concrete badge type. Each bind logs a display event and attaches a click listener that chooses
 * between scrolling and opening. The adapter holds the item list and selectedPosition, which
 * BadgeClickListener reads and updates. It also keeps the RecyclerView it is attached to, so that
 * listener can start smooth scrolls.
 */
package com.elmedor.pigeon.module.userCenter.badge.list;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.module.userCenter.model.BCExplorerBadgeItem;
import com.elmedor.pigeon.module.userCenter.model.BaseBadgeItem;
import com.elmedor.pigeon.module.userCenter.model.WeeklyLegendaryBadgeItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned directly as the item count, so after changing this list the caller must notify the
     * adapter.
     */
    @NotNull
    public final List<BaseBadgeItem> items;
    @NotNull
    public final Function1<BaseBadgeItem, Unit> onItemClick;
    /**
     * Null until onAttachedToRecyclerView runs; while it is null, BadgeClickListener skips
     * scrolling.
     */
    @Nullable
    public RecyclerView recyclerView;
    /**
     * -1 means nothing is selected yet, so the first tap on any badge scrolls to it instead of
     * opening it.
     */
    public int selectedPosition;
    @NotNull
    public List<String> tags;

    public BadgeAdapter(@NotNull Function1<? super BaseBadgeItem, Unit> onItemClick) {
        this.onItemClick = (Function1<BaseBadgeItem, Unit>) onItemClick;
        this.items = new ArrayList<>();
        this.tags = new ArrayList<>();
        this.selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // Every position uses the same view type, so each holder wraps a new BadgeItemView built
        // from the parent's context.
        return new BadgeViewHolder(new BadgeItemView(viewGroup.getContext()));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // getOrNull returns null for a position outside the list, and the holder is then left as
        // it was.
        BaseBadgeItem item = CollectionsKt.getOrNull(this.items, position);
        if (item != null) {
            View view = holder.itemView;
            BadgeItemView badgeItemView = view instanceof BadgeItemView ? (BadgeItemView) view : null;
            if (badgeItemView != null) {
                // Legendary badges show a status label that is activated when the badge is
                // completed, a fixed icon and a progress value.
                if (item instanceof WeeklyLegendaryBadgeItem) {
                    WeeklyLegendaryBadgeItem weeklyLegendaryBadgeItem = (WeeklyLegendaryBadgeItem) item;
                    badgeItemView.binding.titleView.setText(weeklyLegendaryBadgeItem.getName());
                    badgeItemView.binding.statusView.setActivated(weeklyLegendaryBadgeItem.isCompleted());
                    badgeItemView.binding.statusView.setText(weeklyLegendaryBadgeItem.getName());
                    badgeItemView.binding.statusView.setVisibility(View.VISIBLE);
                    badgeItemView.binding.iconView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.tutor_legendary_badge_icon));
                    badgeItemView.binding.iconView.setProgress(weeklyLegendaryBadgeItem.getProgress());
                } else if (item instanceof BCExplorerBadgeItem) {
                    BCExplorerBadgeItem bCExplorerBadgeItem = (BCExplorerBadgeItem) item;
                    badgeItemView.binding.titleView.setText(bCExplorerBadgeItem.getName());
                    badgeItemView.binding.statusView.setVisibility(View.GONE);
                    Drawable iconRes = bCExplorerBadgeItem.isCompleted() ? bCExplorerBadgeItem.getIconRes() : bCExplorerBadgeItem.getGrayIconRes();
                    if (iconRes != null) {
                        badgeItemView.binding.iconView.setImageDrawable(iconRes);
                    }
                }
                // This runs on every bind, including rebinds after scrolling, so a badge's display
                // event can be logged more than once.
                FrogTracker instance = FrogTracker.create();
                String status = item.getFrogStatus();
                instance.extra("status", status);
                String type = item.getType();
                instance.extra("contentType", type);
                instance.log("/event/Me/BadgeWallCell/Display");
                // A new listener is set on each bind so it captures the current item and holder.
                // The holder lets the listener read the live position at click time.
                badgeItemView.setOnClickListener(new BadgeClickListener(this, item, holder));
            }
        }
    }
}

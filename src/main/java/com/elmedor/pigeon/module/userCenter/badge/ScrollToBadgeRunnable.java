/*
 * Scrolls the badge wall so the badge at a given position lands on its snap point, then queues a
 * pulse on that badge. It asks the BadgeWallEntryView snap helper how far the badge is from its
 * snap position and jumps there without animation. It then posts SettleBadgeRunnable, so the pulse
 * runs after the new layout has been applied.
 */
package com.elmedor.pigeon.module.userCenter.badge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.pigeon.module.userCenter.badge.list.BadgeWallLayoutManager;

public final class ScrollToBadgeRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;
    public final BadgeWallEntryView entryView;

    public ScrollToBadgeRunnable(View view, RecyclerView recyclerView, int position, BadgeWallEntryView entryView) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.entryView = entryView;
    }

    @Override
    public final void run() {
        View findViewByPosition;
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        BadgeWallLayoutManager badgeWallLayoutManager = layoutManager instanceof BadgeWallLayoutManager ? (BadgeWallLayoutManager) layoutManager : null;
        // Nothing happens unless the layout manager is a BadgeWallLayoutManager and the target
        // item already has a laid-out view.
        if (badgeWallLayoutManager != null && (findViewByPosition = badgeWallLayoutManager.findViewByPosition(this.position)) != null) {
            int[] calculateOffsets = this.entryView.getSnapHelper().calculateDistanceToFinalSnap(badgeWallLayoutManager, findViewByPosition);
            // Only the x distance (index 0) is used, because the wall scrolls horizontally; it is
            // passed negated as the offset.
            badgeWallLayoutManager.scrollToPositionWithOffset(this.position, -calculateOffsets[0]);
            this.recyclerView.post(new SettleBadgeRunnable(badgeWallLayoutManager, this.position));
        }
    }
}

/*
 * Pulses the badge view at a position. ScrollToBadgeRunnable posts it after its jump so the
 * animation runs once the badge is laid out.
 */
package com.elmedor.pigeon.module.userCenter.badge;

import android.view.View;

import com.elmedor.android.common.extension.ViewAnimExt;
import com.elmedor.pigeon.module.userCenter.badge.list.BadgeItemView;
import com.elmedor.pigeon.module.userCenter.badge.list.BadgeWallLayoutManager;

public final class SettleBadgeRunnable implements Runnable {
    public final BadgeWallLayoutManager layoutManager;
    public final int position;

    public SettleBadgeRunnable(BadgeWallLayoutManager badgeWallLayoutManager, int i) {
        this.layoutManager = badgeWallLayoutManager;
        this.position = i;
    }

    @Override
    public final void run() {
        View findViewByPosition = this.layoutManager.findViewByPosition(this.position);
        // By the time this runs, the view may be gone or may not be a BadgeItemView; either case
        // is skipped silently.
        if (findViewByPosition != null) {
            BadgeItemView badgeItemView = findViewByPosition instanceof BadgeItemView ? (BadgeItemView) findViewByPosition : null;
            if (badgeItemView != null) {
                ViewAnimExt.pulse(badgeItemView, 2, 10.0f, 0L, 4);
            }
        }
    }
}

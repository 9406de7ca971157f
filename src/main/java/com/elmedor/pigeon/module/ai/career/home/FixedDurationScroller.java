package com.elmedor.pigeon.module.ai.career.home;

import android.content.Context;
import android.widget.Scroller;

/**
 * Every scroll it starts lasts 1000 ms whatever the distance, so one page and three pages take the
 * same time.
 */
public final class FixedDurationScroller extends Scroller {
    public FixedDurationScroller(Context context) {
        super(context);
    }

    // Ignores the requested duration and always scrolls for 1000 ms.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 1000);
    }
}

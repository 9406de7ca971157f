/*
 * Reports time left until a mutable deadline on the TimeUtils clock, floored at zero: deadline
 * 5000 read at 7000 gives 0.
 */
package com.elmedor.pigeon.module.payment.ui.countdown;

import com.elmedor.android.common.util.TimeUtils;

public final class TimeLeft {
    public long deadline;

    public TimeLeft(long deadline) {
        this.deadline = deadline;
    }

    public final long getRemainingMillis() {
        return Math.max(0L, deadline - TimeUtils.currentTimeMillis());
    }
}

/*
 * Read-only holder for replay download sizes. It keeps a fractional full size, a whole-number slim
 * size, and a flag saying whether a slim version exists.
 */
package com.elmedor.pigeon.model.common.live;

import com.elmedor.pigeon.common.model.BaseData;

public class EpisodeReplayInfo extends BaseData {
    private double offlineSize;
    private long slimOfflineSize;
    private boolean withSlimVersion;

    public double getOfflineSize() {
        return offlineSize;
    }

    public long getSlimOfflineSize() {
        return slimOfflineSize;
    }

    public boolean isWithSlimVersion() {
        return withSlimVersion;
    }
}

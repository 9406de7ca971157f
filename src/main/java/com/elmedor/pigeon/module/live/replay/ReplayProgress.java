/*
 * A read-only record of where a replay stands: an episode id, a progress value and an update time,
 * all exposed through getters with no setters.
 */
package com.elmedor.pigeon.module.live.replay;

import com.elmedor.pigeon.common.model.BaseData;

/**
 * 回放进度模型，用来记录当前播放进度
 */
public class ReplayProgress extends BaseData {

    private int episodeId;
    private double progress;
    private long updatedTime;

    public int getEpisodeId() {
        return episodeId;
    }

    public double getProgress() {
        return progress;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }
}

/*
 * Measures one watch session of a replay episode. startWatch stamps the wall-clock start and the
 * playback position. stopAndSave builds a ReplayWatchRecord from those start values and the
 * current values, then hands valid records to an executor for insertion.
 */
package com.vallenix.tutor.live.replay.stat;

import com.vallenix.tutor.live.LiveAndroid;
import com.elmedor.common.log.Logger2;

import java.util.concurrent.Executor;

public final class ReplayWatchTracker {
    public final int userId;
    public final int episodeId;

    public long startNpt;
    public long startWatchTime;
    public boolean inBackground;

    public ReplayWatchTracker(int episodeId, int userId, int defaultMask) {
        // bit 2 of defaultMask: userId was not given, use the current user's id
        int resolvedUserId = (defaultMask & 2) != 0 ? LiveAndroid.getDelegate().getUserId() : userId;
        this.episodeId = episodeId;
        this.userId = resolvedUserId;
    }

    public final void startWatch(long currentNpt) {
        startWatchTime = LiveAndroid.getDelegate().getCurrentTime();
        startNpt = currentNpt;
    }

    public final void stopAndSave(long currentNpt) {
        long currentTime = LiveAndroid.getDelegate().getCurrentTime();
        // The duration divides the elapsed time by 1000 and truncates: a start of 10000 and a
        // current time of 12999 give 2 seconds. If startWatch was never called, startWatchTime is
        // still 0 and the whole current time counts as elapsed.
        final ReplayWatchRecord record = new ReplayWatchRecord(
                userId,
                episodeId,
                startWatchTime,
                (currentTime - startWatchTime) / 1000,
                startNpt,
                currentNpt,
                inBackground
        );
        if (record.isValid()) {
            Logger2.INSTANCE.log("inserting : " + record);
            // The insert runs on the shared executor, not on the caller's thread.
            new ReplayWatchStats.InsertRecordTask(ReplayWatchStats.INSTANCE.getDao())
                    .executeOnExecutor(ReplayWatchStats.INSTANCE.getExecutor(), new ReplayWatchRecord[]{record});
        } else {
            Logger2.INSTANCE.log("watch record invalid : " + record);
        }
    }
}

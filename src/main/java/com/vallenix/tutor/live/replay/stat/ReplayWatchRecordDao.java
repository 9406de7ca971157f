/*
 * Storage operations for replay watch records: read a user's records, insert one, and delete older
 * ones for a user and episode.
 */
package com.vallenix.tutor.live.replay.stat;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReplayWatchRecordDao {
    @NotNull
    List<ReplayWatchRecord> getRecordsForUser(int userId);

    void insert(@NotNull ReplayWatchRecord replayWatchRecord);

    void deleteBefore(long endTime, int userId, int episodeId);
}

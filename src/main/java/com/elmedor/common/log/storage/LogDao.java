/*
 * Declares the log table operations: a batch insert, counting, deleting and paged querying over a
 * start-inclusive, end-exclusive time range, and looking up the newest row's id.
 */
package com.elmedor.common.log.storage;

import com.elmedor.common.log.model.LogRecord;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LogDao {
    void insert(@NotNull List<LogRecord> list);

    int count2(long lowerTime, long upperTime);

    @Nullable
    Long latestId();

    void delete(long lowerTime, long upperTime);

    @NotNull
    List<LogRecord> query(long lowerTime, long upperTime, int limit, int offset);
}

package com.elmedor.android.common.log.persist;

import com.elmedor.android.common.log.model.LogItem;

import java.util.List;

/** The stored logs waiting for upload (table log_item); implemented by {@link LogDao_Impl}. */
public interface LogDao {

    void insert(List<LogItem> items);

    /** Deletes the rows of the given items, matched by id. */
    void delete(List<LogItem> items);

    /** The oldest stored logs of one priority (its ordinal), at most one upload batch. */
    List<LogItem> query(int priority);
}

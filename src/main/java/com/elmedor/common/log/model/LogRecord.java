package com.elmedor.common.log.model;

/**
 * One row of the local log store (table oda_log_data). The id is given when the record is stored.
 */
public final class LogRecord {
    public String logContent;
    public int logPriority;
    public long lastUpdateTime;
    public long id;

    public LogRecord(String logContent, int logPriority, long lastUpdateTime, long id) {
        this.logContent = logContent;
        this.logPriority = logPriority;
        this.lastUpdateTime = lastUpdateTime;
        this.id = id;
    }
}

/*
 * Handles log messages on a Handler thread. Message 1 with a LogRecord gets the next id, is queued
 * in LogBuffer and is flushed. Message 2 flushes the buffer. Any other code returns false, so the
 * Handler does its own handling.
 */
package com.elmedor.common.log.storage;

import android.os.Handler;
import android.os.Message;

import com.elmedor.common.log.model.LogRecord;

public final class LogMessageHandler implements Handler.Callback {
    public static final LogMessageHandler INSTANCE = new LogMessageHandler();

    @Override
    public final boolean handleMessage(Message msg) {
        LogRecord record;
        int what = msg.what;
        if (what != 1) {
            if (what != 2) {
                return false;
            }
            LogBuffer.INSTANCE.flush();
            return true;
        } else if (msg.obj instanceof LogRecord) {
            record = (LogRecord) msg.obj;
            LogBuffer logBuffer = LogBuffer.INSTANCE;
            // A negative lastId means no id has been assigned yet, so it is seeded from the newest
            // stored row; with no database, DAO or row it stays -1, and the first id becomes 0.
            if (LogBuffer.lastId < 0L) {
                OdaLogDatabase database = OdaLogDatabase.Companion.getInstance();
                Long id = null;
                LogDao dao = database != null ? database.logDao() : null;
                if (dao != null) {
                    id = dao.latestId();
                }
                LogBuffer.lastId = id != null ? id.longValue() : -1L;
            }
            // Ids wrap around so that old rows are replaced.
            LogBuffer.lastId = (LogBuffer.lastId + 1L) % 500000L;
            record.id = LogBuffer.lastId;
            LogBuffer.pendingLogs.add(record);
            // The threshold is zero, so every record triggers a flush.
            if (LogBuffer.pendingLogs.size() >= 0) {
                logBuffer.flush();
            }
        }
        return true;
    }
}

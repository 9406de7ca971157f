/*
 * Runs the log table's SQL through Room. Each read acquires a pooled RoomSQLiteQuery, binds its
 * arguments, reads a cursor, and in a finally block closes the cursor and releases the query.
 * Writes go through an insertion adapter and a shared delete statement, both built once in the
 * constructor. They check that they run off the main thread and wrap their work in a transaction
 * that commits only if the statement completes. Time ranges include the start and exclude the end,
 * so adjacent ranges such as [0,100) and [100,200) never share a row.
 */
package com.elmedor.common.log.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elmedor.common.log.model.LogRecord;

import java.util.ArrayList;
import java.util.List;

public final class LogDaoImpl implements LogDao {
    public final RoomDatabase __db;
    /**
     * Caches the compiled INSERT statement; for each record in the list, bind fills its four
     * placeholders.
     */
    public final EntityInsertionAdapter<LogRecord> __insertionAdapterOfLogRecord;
    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public LogDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLogRecord = new EntityInsertionAdapter<LogRecord>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a record whose id already exists overwrite the old row
                // instead of failing, which lets reused ids replace older logs.
                return "INSERT OR REPLACE INTO `oda_log_data` (`log_content`,`log_priority`,`last_update_time`,`id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LogRecord value) {
                String str = value.logContent;
                // A null log_content is bound as SQL NULL; the other fields are primitives bound
                // as longs, with the int priority widened.
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                statement.bindLong(2, (long) value.logPriority);
                statement.bindLong(3, value.lastUpdateTime);
                statement.bindLong(4, value.id);
            }
        };
        // The DELETE statement is compiled once and reused across calls through acquire and
        // release in delete.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM oda_log_data WHERE last_update_time >= ? AND last_update_time < ?";
            }
        };
    }

    @Override
    public void insert(final List<LogRecord> list) {
        // Room rejects this blocking call inside a suspending transaction or on the main thread;
        // both checks run before the transaction opens.
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // The whole list goes in under one transaction, so a failure part-way skips
            // setTransactionSuccessful and none of the list is committed.
            this.__insertionAdapterOfLogRecord.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int count2(final long startTime, final long endTime) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM oda_log_data WHERE last_update_time >= ? AND last_update_time < ?", 2);
        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        this.__db.assertNotSuspendingTransaction();
        // Passing false skips copying the cursor into memory, and null supplies no cancellation
        // signal.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // An empty cursor falls back to 0, although count(*) always returns one row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Long latestId() {
        // Picks the id of the row with the greatest last_update_time; if several rows share that
        // time, moveToFirst takes only the first row the cursor returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM oda_log_data WHERE last_update_time = (SELECT max(last_update_time) FROM oda_log_data)", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Returns null for an empty table, where the subquery yields NULL and no row matches,
            // and also for a NULL id value.
            return cursor.moveToFirst() ? !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void delete(final long startTime, final long endTime) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands back the cached compiled statement, and its two placeholders are rebound
        // on every call.
        SupportSQLiteStatement statement = this.__preparedStmtOfDelete.acquire();
        statement.bindLong(1, startTime);
        statement.bindLong(2, endTime);
        RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // The row count returned by executeUpdateDelete is not used.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Hands the cached statement back to SharedSQLiteStatement for the next delete.
            this.__preparedStmtOfDelete.release(statement);
        }
    }

    @Override
    public List<LogRecord> query(final long startTime, final long endTime, final int limit, final int offset) {
        // Pages through the range with LIMIT and OFFSET but no ORDER BY, so the row order is
        // whatever SQLite returns; for example, limit 100 and offset 200 yields rows 201 to 300 of
        // that result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM oda_log_data WHERE last_update_time >= ? AND last_update_time < ? LIMIT ? OFFSET ?", 4);
        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        query.bindLong(3, (long) limit);
        query.bindLong(4, (long) offset);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws rather than reading a wrong index.
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "log_content");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "log_priority");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is presized to the cursor's row count.
            ArrayList<LogRecord> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each row becomes a LogRecord built in content, priority, time, id order, with a
                // NULL content mapped to null.
                arrayList.add(new LogRecord(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.getInt(priorityIndex), cursor.getLong(timeIndex), cursor.getLong(idIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

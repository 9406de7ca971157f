/*
 * Room-style data access for replay_watch_record_table. The constructor prepares a reusable insert
 * adapter and a reusable delete statement, and the three methods run them, or a one-off select,
 * against the same RoomDatabase. Writes run inside a transaction and refuse the main thread. The
 * select maps each row back into a ReplayWatchRecord by column name. The boolean background is
 * stored as 1 or 0 and read back as true for any nonzero value.
 */
package com.vallenix.tutor.live.replay.stat;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReplayWatchRecordDaoImpl implements ReplayWatchRecordDao {
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insert, so its query text and bind() must
     * stay in step.
     */
    public final EntityInsertionAdapter<ReplayWatchRecord> __insertionAdapterOfReplayWatchRecord;
    /**
     * Shared DELETE statement; deleteBefore acquires it and must release it after each use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

    public ReplayWatchRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReplayWatchRecord = new EntityInsertionAdapter<ReplayWatchRecord>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that conflicts on a unique key overwrite the stored row
                // instead of failing. The column order here must match the bind indexes in bind().
                return "INSERT OR REPLACE INTO `replay_watch_record_table` (`userId`,`episodeId`,`startWatchTime`,`durationInSeconds`,`startNpt`,`endNpt`,`background`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReplayWatchRecord value) {
                // Bind indexes are 1-based and follow the column list in createQuery, from 1 for
                // userId to 7 for background.
                stmt.bindLong(1, value.getUserId());
                stmt.bindLong(2, value.getEpisodeId());
                stmt.bindLong(3, value.getStartWatchTime());
                stmt.bindLong(4, value.getDurationInSeconds());
                stmt.bindLong(5, value.getStartNpt());
                stmt.bindLong(6, value.getEndNpt());
                final int _tmp;
                // SQLite has no boolean column type, so true is written as 1 and false as 0;
                // getRecordsForUser reverses this.
                _tmp = value.getBackground() ? 1 : 0;
                stmt.bindLong(7, _tmp);
            }
        };
        this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The <= makes the cutoff inclusive: with endTime 5000, a record whose
                // startWatchTime is exactly 5000 is deleted too. Only rows that match both userId
                // and episodeId are touched.
                return "DELETE FROM replay_watch_record_table WHERE userId = ?  AND episodeId = ? AND startWatchTime <= ?";
            }
        };
    }

    @Override
    public void insert(final ReplayWatchRecord replayWatchRecord) {
        // Fails fast, before any write starts, if called on the main thread or while a suspending
        // transaction is in progress.
        __db.assertNotSuspendingTransaction();
        __db.assertNotMainThread();
        __db.beginTransaction();
        // setTransactionSuccessful is reached only if the insert returns normally; endTransaction
        // runs even when the insert throws.
        try {
            __insertionAdapterOfReplayWatchRecord.insert(replayWatchRecord);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBefore(final long endTime, final int userId, final int episodeId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
        // Arguments are bound in the order the placeholders appear in the DELETE text, which
        // differs from the parameter order: userId, then episodeId, then endTime.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, episodeId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, endTime);
        __db.assertNotMainThread();
        __db.beginTransaction();
        // Same pattern as insert: setTransactionSuccessful only on success, endTransaction always.
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // hand the shared statement back so it can be reused
            __preparedStmtOfDeleteBefore.release(_stmt);
        }
    }

    @Override
    public List<ReplayWatchRecord> getRecordsForUser(final int userId) {
        final String _sql = "SELECT * FROM replay_watch_record_table WHERE userId = ?";
        // A pooled query object with one argument slot; it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws before any row is read, and the finally block still closes the
            // cursor.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int _cursorIndexOfStartWatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startWatchTime");
            final int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
            final int _cursorIndexOfStartNpt = CursorUtil.getColumnIndexOrThrow(_cursor, "startNpt");
            final int _cursorIndexOfEndNpt = CursorUtil.getColumnIndexOrThrow(_cursor, "endNpt");
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
            // Sized to the cursor's row count; a userId with no rows yields an empty list, never
            // null.
            final List<ReplayWatchRecord> _result = new ArrayList<ReplayWatchRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReplayWatchRecord _item;
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final int _tmpEpisodeId;
                _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
                final long _tmpStartWatchTime;
                _tmpStartWatchTime = _cursor.getLong(_cursorIndexOfStartWatchTime);
                final long _tmpDurationInSeconds;
                _tmpDurationInSeconds = _cursor.getLong(_cursorIndexOfDurationInSeconds);
                final long _tmpStartNpt;
                _tmpStartNpt = _cursor.getLong(_cursorIndexOfStartNpt);
                final long _tmpEndNpt;
                _tmpEndNpt = _cursor.getLong(_cursorIndexOfEndNpt);
                final boolean _tmpBackground;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBackground);
                // Any nonzero stored value counts as true, not only 1.
                _tmpBackground = _tmp != 0;
                _item = new ReplayWatchRecord(_tmpUserId, _tmpEpisodeId, _tmpStartWatchTime, _tmpDurationInSeconds, _tmpStartNpt, _tmpEndNpt, _tmpBackground);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on both the normal path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }
}

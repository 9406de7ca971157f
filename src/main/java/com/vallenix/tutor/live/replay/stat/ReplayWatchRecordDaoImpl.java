package com.vallenix.tutor.live.replay.stat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.d0;
import androidx.room.f0;
import androidx.room.k;
import androidx.sqlite.db.f;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReplayWatchRecordDaoImpl implements ReplayWatchRecordDao {
    public final RoomDatabase __db;
    public final k<ReplayWatchRecord> __insertionAdapterOfReplayWatchRecord;
    public final f0 __preparedStmtOfDeleteBefore;

    public ReplayWatchRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReplayWatchRecord = new k<ReplayWatchRecord>(__db) {
            @Override
            public String c() {
                // OR REPLACE makes a row that conflicts on a unique key overwrite the stored row
                // instead of failing. The column order here must match the bind indexes in e().
                return "INSERT OR REPLACE INTO `replay_watch_record_table` (`userId`,`episodeId`,`startWatchTime`,`durationInSeconds`,`startNpt`,`endNpt`,`background`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f stmt, ReplayWatchRecord value) {
                stmt.p1(1, value.getUserId());
                stmt.p1(2, value.getEpisodeId());
                stmt.p1(3, value.getStartWatchTime());
                stmt.p1(4, value.getDurationInSeconds());
                stmt.p1(5, value.getStartNpt());
                stmt.p1(6, value.getEndNpt());
                final int _tmp;
                // Stored as 1 or 0. The read path treats any nonzero value as true.
                _tmp = value.getBackground() ? 1 : 0;
                stmt.p1(7, _tmp);
            }
        };
        this.__preparedStmtOfDeleteBefore = new f0(__db) {
            @Override
            public String c() {
                // The binds go userId, episodeId, then endTime. The comparison is inclusive, so a
                // record starting exactly at endTime is deleted too.
                return "DELETE FROM replay_watch_record_table WHERE userId = ?  AND episodeId = ? AND startWatchTime <= ?";
            }
        };
    }

    @Override
    public void insert(final ReplayWatchRecord replayWatchRecord) {
        __db.b();
        __db.a();
        __db.i();
        // n() is reached only if the insert returns normally. The finally block runs j() even when
        // the insert throws.
        try {
            __insertionAdapterOfReplayWatchRecord.g(replayWatchRecord);
            __db.n();
        } finally {
            __db.j();
        }
    }

    @Override
    public void deleteBefore(final long endTime, final int userId, final int episodeId) {
        __db.b();
        final f _stmt = __preparedStmtOfDeleteBefore.a();
        // Bind indexes are 1-based and follow the order of the placeholders in the SQL.
        int _argIndex = 1;
        _stmt.p1(_argIndex, userId);
        _argIndex = 2;
        _stmt.p1(_argIndex, episodeId);
        _argIndex = 3;
        _stmt.p1(_argIndex, endTime);
        __db.a();
        __db.i();
        // Same pattern as insert: n() only on success, j() always.
        try {
            _stmt.N();
            __db.n();
        } finally {
            __db.j();
            // hand the shared statement back so it can be reused
            if (_stmt == __preparedStmtOfDeleteBefore.c_3) {
                __preparedStmtOfDeleteBefore.a_4.set(false);
            }
        }
    }

    @Override
    public List<ReplayWatchRecord> getRecordsForUser(final int userId) {
        final String _sql = "SELECT * FROM replay_watch_record_table WHERE userId = ?";
        final d0 _statement = d0.d(_sql, 1);
        int _argIndex = 1;
        _statement.p1(_argIndex, userId);
        __db.b();
        // The query has no ORDER BY, so the list order is whatever SQLite returns.
        final Cursor _cursor = androidx.room.util.c.b(__db, _statement, false, null);
        try {
            // Columns are located by name, so a different column order in the table still maps
            // correctly.
            final int _cursorIndexOfUserId = androidx.room.util.b.a(_cursor, "userId");
            final int _cursorIndexOfEpisodeId = androidx.room.util.b.a(_cursor, "episodeId");
            final int _cursorIndexOfStartWatchTime = androidx.room.util.b.a(_cursor, "startWatchTime");
            final int _cursorIndexOfDurationInSeconds = androidx.room.util.b.a(_cursor, "durationInSeconds");
            final int _cursorIndexOfStartNpt = androidx.room.util.b.a(_cursor, "startNpt");
            final int _cursorIndexOfEndNpt = androidx.room.util.b.a(_cursor, "endNpt");
            final int _cursorIndexOfBackground = androidx.room.util.b.a(_cursor, "background");
            // A user with no rows gets an empty list, never null.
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
                _tmpBackground = _tmp != 0;
                _item = new ReplayWatchRecord(_tmpUserId, _tmpEpisodeId, _tmpStartWatchTime, _tmpDurationInSeconds, _tmpStartNpt, _tmpEndNpt, _tmpBackground);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

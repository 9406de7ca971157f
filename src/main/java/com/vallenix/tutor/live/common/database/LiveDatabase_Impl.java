/*
 * Builds the Room database behind LiveDatabase around one table of replay watch records.
 * createOpenHelper wires a Delegate into RoomOpenHelper, and Room calls back into it:
 * createAllTables on a new file, onValidateSchema to compare the stored table with the expected
 * one, and onOpen to record the database and start invalidation tracking. The DAO is built on
 * first request and then reused. clearAllTables deletes every row in a transaction, then
 * checkpoints the write-ahead log and vacuums the file.
 */
package com.vallenix.tutor.live.common.database;

import com.vallenix.tutor.live.replay.stat.ReplayWatchRecordDao;
import com.vallenix.tutor.live.replay.stat.ReplayWatchRecordDaoImpl;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room database with one table, replay_watch_record_table. It is at schema version 1 and has no migrations,
 * auto-migrations or type converters.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LiveDatabase_Impl extends LiveDatabase {
    // Stays null until the first getReplayWatchRecordDao call. It is volatile so that the unlocked
    // first check there sees a fully built instance published by another thread.
    public volatile ReplayWatchRecordDao _replayWatchRecordDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 goes to the delegate. The two hash strings let RoomOpenHelper detect a stored
        // schema that differs from this one.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The primary key's column order (userId, then episodeId, then startWatchTime)
                // must be the same as the key positions 1 to 3 that onValidateSchema expects. Two
                // records that share all three values conflict.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `replay_watch_record_table` (`userId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `startWatchTime` INTEGER NOT NULL, `durationInSeconds` INTEGER NOT NULL, `startNpt` INTEGER NOT NULL, `endNpt` INTEGER NOT NULL, `background` INTEGER NOT NULL, PRIMARY KEY(`userId`, `episodeId`, `startWatchTime`))");
                // room_master_table holds the single identity row that Room reads back to compare
                // the stored schema identity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash stored here must equal the one passed to RoomOpenHelper, or
                // the schema is treated as changed.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1f0c2a9e7d4c3b8a6f1e2d3c4b5a69')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the data table is dropped here. room_master_table stays, and the INSERT OR
                // REPLACE in createAllTables overwrites its row with id 42.
                _db.execSQL("DROP TABLE IF EXISTS `replay_watch_record_table`");
                List<? extends RoomDatabase.Callback> list = LiveDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LiveDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> list = LiveDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(LiveDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker started before callbacks
                // run, so callbacks see an open, tracked database.
                LiveDatabase_Impl.this.mDatabase = _db;
                LiveDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> list = LiveDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Registered callbacks get onOpen in list order, with the same database
                        // object that was just stored.
                        LiveDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's FTS sync triggers are dropped before migrating. This schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // This must match createAllTables exactly: every column NOT NULL, the key
                // userId, episodeId, startWatchTime, and no foreign keys or indices.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                // The fourth argument is the column's place in the primary key: 1 to 3 for userId,
                // episodeId and startWatchTime, and 0 for the four columns outside the key. true
                // marks NOT NULL, and null means no default value.
                columns.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                columns.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 2, null, 1));
                columns.put("startWatchTime", new TableInfo.Column("startWatchTime", "INTEGER", true, 3, null, 1));
                columns.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "INTEGER", true, 0, null, 1));
                columns.put("startNpt", new TableInfo.Column("startNpt", "INTEGER", true, 0, null, 1));
                columns.put("endNpt", new TableInfo.Column("endNpt", "INTEGER", true, 0, null, 1));
                columns.put("background", new TableInfo.Column("background", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("replay_watch_record_table", columns, foreignKeys, indices);
                // TableInfo.read describes the table as it actually is in the open file (columns,
                // keys and indices), for the equality check that follows.
                TableInfo existing = TableInfo.read(_db, "replay_watch_record_table");
                // On a mismatch, a failed result carries both table descriptions, and
                // RoomOpenHelper refuses to open the database.
                if (!expected.equals(existing)) {
                    // The message names the table and the entity class, so a schema mismatch can
                    // be traced to ReplayWatchRecord.
                    return new RoomOpenHelper.ValidationResult(false, "replay_watch_record_table(com.vallenix.tutor.live.replay.stat.ReplayWatchRecord).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5b1f0c2a9e7d4c3b8a6f1e2d3c4b5a69", "657d18d678088511639f7ad72d4a0b2b");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        // A null name gives an in-memory database.
        builder.name(configuration.name);
        builder.callback(openHelper);
        // The factory from the configuration builds the real SQLite helper. openHelper is its
        // callback, so the Delegate's create, validate and open hooks run when the file is first
        // opened.
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public ReplayWatchRecordDao getReplayWatchRecordDao() {
        ReplayWatchRecordDao dao;
        // This is double-checked locking. Once the DAO exists, callers return without taking the
        // lock. The second check inside the lock makes sure that two racing threads build only one
        // ReplayWatchRecordDaoImpl.
        if (this._replayWatchRecordDao != null) {
            return this._replayWatchRecordDao;
        }
        synchronized (this) {
            if (this._replayWatchRecordDao == null) {
                this._replayWatchRecordDao = new ReplayWatchRecordDaoImpl(this);
            }
            dao = this._replayWatchRecordDao;
        }
        return dao;
    }

    @Override
    public void clearAllTables() {
        // Room's check fails when this runs on the main thread, unless the configuration allows
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped, and endTransaction then
            // rolls the rows back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `replay_watch_record_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction has ended, so the write-ahead log is
            // folded into the main file. VACUUM runs only when no outer transaction is open,
            // because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only replay_watch_record_table is observed for invalidation. There are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "replay_watch_record_table");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // The database has no auto-migrations, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO needs no type converters.
        HashMap typeConverters = new HashMap();
        // The DAO class maps to an empty list, meaning it requires no type converters.
        typeConverters.put(ReplayWatchRecordDao.class, Collections.emptyList());
        return typeConverters;
    }
}

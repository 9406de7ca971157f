/*
 * Supplies the Room database for the log table. createOpenHelper describes how the single
 * oda_log_data table is created, dropped, opened and validated, and Room calls these hooks when
 * the file is opened. logDao lazily builds one LogDaoImpl that all callers share. clearAllTables
 * empties the table and then compacts the file. Opening stores the live database in mDatabase and
 * starts the invalidation tracker for oda_log_data.
 */
package com.elmedor.common.log.storage;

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

@SuppressWarnings({"unchecked", "rawtypes"})
public final class OdaLogDatabase_Impl extends OdaLogDatabase {
    public static final int DEFAULT_FLAGS;
    // Volatile so that the unlocked fast-path read in logDao sees a fully built DAO published by
    // another thread.
    public volatile LogDao _logDao;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate describes schema version 1.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the primary key, and that is the conflict the DAO's INSERT OR REPLACE
                // resolves by replacing the row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `oda_log_data` (`log_content` TEXT NOT NULL, `log_priority` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps the schema's identity hash in a fixed row of room_master_table and
                // compares it with the hash passed to the helper when the file is opened again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd747ba1690d107031ac7d4ad8d121831')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `oda_log_data`");
                List<? extends RoomDatabase.Callback> list = OdaLogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(OdaLogDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> list = OdaLogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(OdaLogDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored first, so the tracker setup and the callbacks that
                // follow work against it.
                OdaLogDatabase_Impl.this.mDatabase = _db;
                OdaLogDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> list = OdaLogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        OdaLogDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Before migrating, Room drops any FTS sync triggers; this schema creates no FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected table shape, giving each column its name, type, not-null
                // flag and primary-key position, which is 1 for id and 0 for the others.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
                columns.put("log_content", new TableInfo.Column("log_content", "TEXT", true, 0, null, 1));
                columns.put("log_priority", new TableInfo.Column("log_priority", "INTEGER", true, 0, null, 1));
                columns.put("last_update_time", new TableInfo.Column("last_update_time", "INTEGER", true, 0, null, 1));
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("oda_log_data", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(_db, "oda_log_data");
                // Any difference in columns, types, keys, foreign keys or indices fails
                // validation, and the message prints both the expected and the found shape.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "oda_log_data(com.elmedor.common.log.model.OdaLogDataItem).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d747ba1690d107031ac7d4ad8d121831", "657d18d678088511639f7ad72d4a0b2b");
        Context context = configuration.context;
        // The factory-created helper opens the configured file name and routes its lifecycle
        // callbacks to the RoomOpenHelper built above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public LogDao logDao() {
        LogDao logDao;
        // Double-checked locking: the common path returns without locking, and the second check
        // inside the lock stops two threads from each creating a LogDaoImpl.
        if (this._logDao != null) {
            return this._logDao;
        }
        synchronized (this) {
            if (this._logDao == null) {
                this._logDao = new LogDaoImpl(this);
            }
            logDao = this._logDao;
        }
        return logDao;
    }

    @Override
    public void clearAllTables() {
        // Deleting every row and vacuuming are synchronous and blocking, so calls from the main
        // thread are rejected.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `oda_log_data`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves logged pages into the main
            // file, and then VACUUM shrinks the file; VACUUM cannot run inside a transaction, so
            // it is skipped while an outer one is open.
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
        // Only oda_log_data is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "oda_log_data");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are defined, and the next method likewise returns no specs.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // LogDao is registered with an empty list, so it needs no type converters.
        hashMap.put(LogDao.class, Collections.emptyList());
        return hashMap;
    }
}

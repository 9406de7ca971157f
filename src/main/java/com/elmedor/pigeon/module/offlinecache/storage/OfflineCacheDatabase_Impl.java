/*
 * Sets up a Room database holding one table, table_offlinecache_product, keyed by userId,
 * episodeId and lessonId, with a productJson text column. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema. onOpen stores the handle in
 * mDatabase and starts invalidation tracking before user callbacks run. clearAllTables empties the
 * table inside a transaction, and getProductDao lazily builds the one DAO instance that queries
 * and inserts go through.
 */
package com.elmedor.pigeon.module.offlinecache.storage;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

public final class OfflineCacheDatabase_Impl extends OfflineCacheDatabase {
  /**
   * Volatile so that the unlocked first read in getProductDao sees a DAO fully published by
   * another thread.
   */
  public volatile OfflineCacheProductDao _offlineCacheProductDao;

  public static final int VERSION = 0;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables are mapped; only table_offlinecache_product is watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_offlinecache_product");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // The delegate is built with schema version 2; the two hash strings passed after it are what
    // RoomOpenHelper checks against room_master_table when the file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_offlinecache_product` (`userId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `productJson` TEXT NOT NULL, PRIMARY KEY(`userId`, `episodeId`, `lessonId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 stores the identity hash, which must equal the first hash passed to
        // RoomOpenHelper below, or opening this file fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a62779baa68f3829a614abbd98d9d2fe')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_offlinecache_product`");
        // Each entry in mCallbacks is only checked for null here; a null entry throws NullPointerException.
        if (OfflineCacheDatabase_Impl.this.mCallbacks != null) {
          int _size = OfflineCacheDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(OfflineCacheDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (OfflineCacheDatabase_Impl.this.mCallbacks != null) {
          int _size = OfflineCacheDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(OfflineCacheDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and internalInitInvalidationTracker is called before any callback in mCallbacks receives the handle.
        OfflineCacheDatabase_Impl.this.mDatabase = _db;
        OfflineCacheDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (OfflineCacheDatabase_Impl.this.mCallbacks != null) {
          int _size = OfflineCacheDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            OfflineCacheDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers after a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: the three id columns are primary-key positions 1, 2 and 3 in that order,
        // productJson has position 0 (not part of the key), and every column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTableOfflinecacheProduct = new HashMap<String, TableInfo.Column>(4);
        _columnsTableOfflinecacheProduct.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsTableOfflinecacheProduct.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 2, null, 1));
        _columnsTableOfflinecacheProduct.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 3, null, 1));
        _columnsTableOfflinecacheProduct.put("productJson", new TableInfo.Column("productJson", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableOfflinecacheProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableOfflinecacheProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableOfflinecacheProduct = new TableInfo("table_offlinecache_product", _columnsTableOfflinecacheProduct, _foreignKeysTableOfflinecacheProduct, _indicesTableOfflinecacheProduct);
        // Reads the actual table from the file; any difference in columns, keys or indices fails
        // validation, with both descriptions in the message.
        final TableInfo _existingTableOfflinecacheProduct = TableInfo.read(_db, "table_offlinecache_product");
        if (! _infoTableOfflinecacheProduct.equals(_existingTableOfflinecacheProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "table_offlinecache_product(com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheProduct).\n"
                  + " Expected:\n" + _infoTableOfflinecacheProduct + "\n"
                  + " Found:\n" + _existingTableOfflinecacheProduct);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a62779baa68f3829a614abbd98d9d2fe", "de2855ae6d2b4bb819cb7a39c006db77");
    final Context _context = _configuration.context;
    // The SQLite helper gets the configured file name and the delegate-backed callback, so schema
    // creation and validation run through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, which is why getRequiredAutoMigrationSpecs returns an
    // empty set as well.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters; its entry is present with an empty list.
    _typeConvertersMap.put(OfflineCacheProductDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete runs synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_offlinecache_product`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally ends the transaction even when the delete throws; if
      // setTransactionSuccessful has not run, the delete is rolled back.
      super.endTransaction();
    }
  }

  @Override
  public OfflineCacheProductDao getProductDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating one.
    if (_offlineCacheProductDao != null) {
      return _offlineCacheProductDao;
    } else {
      synchronized(this) {
        if(_offlineCacheProductDao == null) {
          _offlineCacheProductDao = new OfflineCacheProductDaoImpl(this);
        }
        return _offlineCacheProductDao;
      }
    }
  }
}

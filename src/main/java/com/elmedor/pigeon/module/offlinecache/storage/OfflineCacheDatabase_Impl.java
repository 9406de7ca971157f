package com.elmedor.pigeon.module.offlinecache.storage;

import android.content.Context;

import androidx.room.c0;
import androidx.room.h;
import androidx.room.p;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room database for the single table table_offlinecache_product. Its rows are unique per userId,
 * episodeId and lessonId taken together.
 */
public final class OfflineCacheDatabase_Impl extends OfflineCacheDatabase {
  /**
   * Volatile so that the unlocked read in getProductDao sees a fully built DAO that another thread
   * published.
   */
  public volatile OfflineCacheProductDao _offlineCacheProductDao;

  public static final int VERSION = 0;

  @Override
  public p c() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this one table is tracked here; no shadow tables or views are registered.
    return new p(this, _shadowTablesMap, _viewTables, "table_offlinecache_product");
  }

  @Override
  public androidx.sqlite.db.c d(h _configuration) {
    // The version given to this callback is 2; the VERSION constant above is not used here.
    final c0 _openCallback = new c0(_configuration, new c0.a(2) {
      @Override
      public void a(androidx.sqlite.db.b _db) {
        // The column types, NOT NULL flags and primary-key order here must match the column
        // descriptions built in g. Otherwise the check in g reports a mismatch.
        _db.I("CREATE TABLE IF NOT EXISTS `table_offlinecache_product` (`userId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `productJson` TEXT NOT NULL, PRIMARY KEY(`userId`, `episodeId`, `lessonId`))");
        _db.I("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string is the same as the first hash passed after the callback. Keep both in
        // step whenever the table definition changes.
        _db.I("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a62779baa68f3829a614abbd98d9d2fe')");
      }

      @Override
      public void b(androidx.sqlite.db.b _db) {
        // Drops the only table, so every cached product row is lost.
        _db.I("DROP TABLE IF EXISTS `table_offlinecache_product`");
        // Each entry in f is only checked for null here; a null entry throws NullPointerException.
        if (OfflineCacheDatabase_Impl.this.f != null) {
          int _size = OfflineCacheDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(OfflineCacheDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void c(androidx.sqlite.db.b _db) {
        if (OfflineCacheDatabase_Impl.this.f != null) {
          int _size = OfflineCacheDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(OfflineCacheDatabase_Impl.this.f.get(_i));
          }
        }
      }

      @Override
      public void d(androidx.sqlite.db.b _db) {
        // The handle is stored and k is called before any callback in f receives the handle.
        OfflineCacheDatabase_Impl.this.a_4 = _db;
        OfflineCacheDatabase_Impl.this.k(_db);
        if (OfflineCacheDatabase_Impl.this.f != null) {
          int _size = OfflineCacheDatabase_Impl.this.f.size();
          for (int _i = 0; _i < _size; _i++) {
            // Callbacks run in list order and all get the same handle.
            OfflineCacheDatabase_Impl.this.f.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(androidx.sqlite.db.b _db) {
      }

      @Override
      public void f(androidx.sqlite.db.b _db) {
        androidx.room.util.c.a(_db);
      }

      @Override
      public c0.b g(androidx.sqlite.db.b _db) {
        final HashMap<String, androidx.room.util.e.a> _columnsTableOfflinecacheProduct = new HashMap<String, androidx.room.util.e.a>(4);
        // The fourth argument matches the column's place in PRIMARY KEY(userId, episodeId,
        // lessonId), from 1 to 3. productJson has 0 because it is outside the key.
        _columnsTableOfflinecacheProduct.put("userId", new androidx.room.util.e.a("userId", "INTEGER", true, 1, null, 1));
        _columnsTableOfflinecacheProduct.put("episodeId", new androidx.room.util.e.a("episodeId", "INTEGER", true, 2, null, 1));
        _columnsTableOfflinecacheProduct.put("lessonId", new androidx.room.util.e.a("lessonId", "INTEGER", true, 3, null, 1));
        _columnsTableOfflinecacheProduct.put("productJson", new androidx.room.util.e.a("productJson", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.e.b> _foreignKeysTableOfflinecacheProduct = new HashSet<androidx.room.util.e.b>(0);
        final HashSet<androidx.room.util.e.d> _indicesTableOfflinecacheProduct = new HashSet<androidx.room.util.e.d>(0);
        final androidx.room.util.e _infoTableOfflinecacheProduct = new androidx.room.util.e("table_offlinecache_product", _columnsTableOfflinecacheProduct, _foreignKeysTableOfflinecacheProduct, _indicesTableOfflinecacheProduct);
        final androidx.room.util.e _existingTableOfflinecacheProduct = androidx.room.util.e.a(_db, "table_offlinecache_product");
        // Any difference in columns, foreign keys or indices between the expected and on-disk
        // descriptions gives a failed result. Its message lists both descriptions.
        if (! _infoTableOfflinecacheProduct.equals(_existingTableOfflinecacheProduct)) {
          return new c0.b(false, "table_offlinecache_product(com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheProduct).\n"
                  + " Expected:\n" + _infoTableOfflinecacheProduct + "\n"
                  + " Found:\n" + _existingTableOfflinecacheProduct);
        }
        return new c0.b(true, null);
      }
    }, "a62779baa68f3829a614abbd98d9d2fe", "de2855ae6d2b4bb819cb7a39c006db77");
    final Context _context = _configuration.b;
    final androidx.sqlite.db.c.b.a _builder = new androidx.sqlite.db.c.b.a(_context);
    _builder.b = _configuration.c;
    _builder.c = _openCallback;
    final androidx.sqlite.db.c.b _sqliteConfig = _builder.a();
    final androidx.sqlite.db.c _helper = _configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<androidx.room.migration.b> e(Map<Class<? extends androidx.room.migration.a>, androidx.room.migration.a> autoMigrationSpecsMap) {
    // No automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.a>> f() {
    final HashSet<Class<? extends androidx.room.migration.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.a>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty converter list.
    _typeConvertersMap.put(OfflineCacheProductDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Creates one DAO per database instance on first use. The second null check inside the lock
   * stops two threads from each building one.
   */
  @Override
  public OfflineCacheProductDao getProductDao() {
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

/*
 * Implements the product DAO against a RoomDatabase. insertAll binds each OfflineCacheProduct's
 * four fields into an INSERT OR REPLACE and runs the batch in one transaction. The two queries
 * bind their arguments into a pooled RoomSQLiteQuery and read every cursor row into a new
 * OfflineCacheProduct by column name. They always close the cursor and release the statement when
 * done.
 */
package com.elmedor.pigeon.module.offlinecache.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineCacheProductDaoImpl implements OfflineCacheProductDao {
  public final RoomDatabase __db;

  // Prepared once per DAO; its query and bind method define how each entity maps to the four
  // insert placeholders.
  public final EntityInsertionAdapter<OfflineCacheProduct> __insertionAdapterOfOfflineCacheProduct;

  public OfflineCacheProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineCacheProduct = new EntityInsertionAdapter<OfflineCacheProduct>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a product whose userId, episodeId and lessonId match an existing row
        // overwrites that row instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `table_offlinecache_product` (`userId`,`episodeId`,`lessonId`,`productJson`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OfflineCacheProduct value) {
        // Placeholders are 1-based and follow the column order of the insert: userId, episodeId,
        // lessonId, productJson.
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getEpisodeId());
        statement.bindLong(3, value.getLessonId());
        if (value.getProductJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getProductJson());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<OfflineCacheProduct> offlineCacheProducts) {
    // The try/finally makes sure endTransaction is called even when an insert throws.
    // setTransactionSuccessful is reached only when insert completes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts the whole list inside this one transaction, so either every row is
      // committed or none are.
      __insertionAdapterOfOfflineCacheProduct.insert(offlineCacheProducts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<OfflineCacheProduct> queryByEpisodes(final int userId, final List<Integer> episodeIds) {
    final StringBuilder _builder = new StringBuilder();
    // The SQL is assembled per call because the IN list needs one placeholder per episode id.
    _builder.append("SELECT * FROM table_offlinecache_product WHERE userId = ");
    _builder.append("?");
    _builder.append(" AND episodeId IN (");
    final int _inputSize = episodeIds.size();
    // Example: episodeIds [5, 7, 9] gives "... WHERE userId = ? AND episodeId IN (?,?,?)", so
    // _argCount is 1 + 3 = 4.
    StringUtil.appendPlaceholders(_builder, _inputSize);
    _builder.append(")");
    final String _sql = _builder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // userId always takes placeholder 1; episode ids fill 2 onward in list order, so for [5, 7, 9]
    // they land at 2, 3 and 4.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (Integer episodeId : episodeIds) {
      if (episodeId == null) {
        // A null element is bound as SQL NULL rather than unboxed, which would throw.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, episodeId);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the mapping holds whatever column order SELECT *
      // returns; a missing column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfProductJson = CursorUtil.getColumnIndexOrThrow(_cursor, "productJson");
      // Capacity is preset to the row count so the list does not grow while reading.
      final List<OfflineCacheProduct> _result = new ArrayList<OfflineCacheProduct>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineCacheProduct _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final String _tmpProductJson;
        // productJson is checked for NULL before reading, so a NULL column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfProductJson)) {
          _tmpProductJson = null;
        } else {
          _tmpProductJson = _cursor.getString(_cursorIndexOfProductJson);
        }
        _item = new OfflineCacheProduct(_tmpUserId,_tmpEpisodeId,_tmpLessonId,_tmpProductJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement back to Room's pool happen on every exit,
      // including when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OfflineCacheProduct> queryByUserAndLesson(final int userId, final int lessonId) {
    // Fixed SQL with exactly two placeholders: userId at 1 and lessonId at 2.
    final String _sql = "SELECT * FROM table_offlinecache_product WHERE userId = ? AND lessonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lessonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfProductJson = CursorUtil.getColumnIndexOrThrow(_cursor, "productJson");
      final List<OfflineCacheProduct> _result = new ArrayList<OfflineCacheProduct>(_cursor.getCount());
      // Same row mapping as queryByEpisodes; the result is an empty list, not null, when no row
      // matches.
      while (_cursor.moveToNext()) {
        final OfflineCacheProduct _item;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        final int _tmpLessonId;
        _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
        final String _tmpProductJson;
        if (_cursor.isNull(_cursorIndexOfProductJson)) {
          _tmpProductJson = null;
        } else {
          _tmpProductJson = _cursor.getString(_cursorIndexOfProductJson);
        }
        _item = new OfflineCacheProduct(_tmpUserId,_tmpEpisodeId,_tmpLessonId,_tmpProductJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

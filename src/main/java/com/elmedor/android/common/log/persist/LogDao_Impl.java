/*
 * Maps LogItem objects to log_item rows and back. insert flattens header and extras to Gson JSON
 * and priority to its ordinal, query rebuilds items from the same columns, and delete removes rows
 * by the id column. Each write runs in one transaction.
 */
package com.elmedor.android.common.log.persist;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elmedor.android.common.log.model.CommonLogHeader;
import com.elmedor.android.common.log.model.CommonLogPriority;
import com.elmedor.android.common.log.model.LogItem;

import java.util.ArrayList;
import java.util.List;

/** Written in the form Room generates for {@link LogDao}. */
public final class LogDao_Impl implements LogDao {

    static final String TABLE = "log_item";
    /**
     * Most rows one query returns; the rest wait for a later call.
     */
    private static final int BATCH = 500;

    private final RoomDatabase __db;

    public LogDao_Impl(RoomDatabase database) {
        this.__db = database;
    }

    @Override
    public void insert(List<LogItem> items) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
        __db.beginTransaction();
        try {
            for (LogItem item : items) {
                ContentValues values = new ContentValues();
                // An id of 0 means the item is not yet stored, so the column is left out and
                // AUTOINCREMENT assigns one.
                if (item.getId() != 0L) {
                    values.put("id", item.getId());
                }
                values.put("header", GsonProvider.INSTANCE.getGson().toJson(item.getHeader()));
                values.put("url", item.getUrl());
                values.put("network_status", item.getNetworkStatus());
                values.put("extras", ExtrasTypeConverter.toJson(item.getExtras()));
                values.put("category", item.getCategory());
                // Stored as the ordinal and read back by indexing CommonLogPriority.values(), so
                // reordering the enum changes what stored rows mean.
                values.put("priority", item.getPriority().ordinal());
                values.put("timestamp", item.getTimestamp());
                // With CONFLICT_REPLACE, an item carrying an id already in the table overwrites
                // that row instead of failing.
                db.insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
            }
            __db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, as when an insert throws, this rolls back every
            // row of the call.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(List<LogItem> items) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteDatabase db = __db.getOpenHelper().getWritableDatabase();
        __db.beginTransaction();
        try {
            for (LogItem item : items) {
                // One statement per item; an id with no row deletes nothing.
                db.delete(TABLE, "id = ?", new Object[]{item.getId()});
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LogItem> query(int priority) {
        __db.assertNotSuspendingTransaction();
        // Oldest first by id: with 700 stored rows of this priority, the rows come back in rising
        // id order, the first 500 only.
        Cursor cursor = __db.query("SELECT * FROM " + TABLE + " WHERE priority = ? ORDER BY id LIMIT " + BATCH,
                new Object[]{priority});
        try {
            List<LogItem> items = new ArrayList<>(cursor.getCount());
            CommonLogPriority[] priorities = CommonLogPriority.values();
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so their order in the table does not matter; the
                // id is passed last so that delete can match the row later.
                items.add(new LogItem(
                        GsonProvider.INSTANCE.getGson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("header")), CommonLogHeader.class),
                        cursor.getString(cursor.getColumnIndexOrThrow("url")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("network_status")),
                        ExtrasTypeConverter.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("extras"))),
                        cursor.getString(cursor.getColumnIndexOrThrow("category")),
                        priorities[cursor.getInt(cursor.getColumnIndexOrThrow("priority"))],
                        cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("id"))));
            }
            return items;
        } finally {
            // Closed even when parsing a row throws.
            cursor.close();
        }
    }
}

/*
 * Stores and reads a per-user boolean flag named offlinecache.upgraded in the table_userid_pref
 * preference table. isUpgraded and markUpgraded both first make sure the DbHelper and DbTableStore
 * singletons exist. They then resolve the pref table through getPrefTable and take the current
 * user id from OfflineCacheStore. isUpgraded queries the stored value directly with SQL, while
 * markUpgraded writes it through the table's editor.
 */
package com.elmedor.pigeon.module.offlinecache.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yuantiku.android.common.app.util.LogUtils;
import com.yuantiku.android.common.database.BaseDatabase;
import com.yuantiku.android.common.database.store.TableStore;
import com.yuantiku.android.common.database.table.BaseTable;
import com.yuantiku.android.common.database.table.UserIdPrefTable;
import com.yuantiku.android.common.util.StringUtils;
import com.elmedor.pigeon.infra.storage.db.DbHelper;
import com.elmedor.pigeon.infra.storage.db.DbTableStore;

public class OfflineCacheUpgrade {

    // reads the current user's "offlinecache.upgraded" flag from the pref table
    public static boolean isUpgraded() {
        // Called for its side effect of creating the DbHelper singleton; the returned helper is
        // not used.
        getDbHelper();
        UserIdPrefTable table = getPrefTable();
        int userId = OfflineCacheStore.currentUserId();
        String selection = UserIdPrefTable.getSelection();
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotEmpty(selection)) {
            builder.append(" WHERE ");
            builder.append(selection);
        }
        if (StringUtils.isNotEmpty(null)) {
            builder.append(" ORDER BY ");
            builder.append((String) null);
        }
        // Builds SELECT value FROM the pref table, adding the table's selection clause as a WHERE
        // part when that clause is non-empty.
        String sql = String.format("SELECT %s FROM %s%s", "value", table.tableName, builder.toString());
        LogUtils.debug("PrefIdTable");
        BaseDatabase database = table.database;
        // The user id and key are passed in that order as positional arguments for the selection's
        // placeholders.
        String[] args = database.toArgs(new Object[]{userId, "offlinecache.upgraded"});
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        Cursor cursor = null;
        String value = null;
        try {
            cursor = readableDatabase.rawQuery(sql, args);
            // Only the first row's value column is read; a failure there is logged and leaves
            // value null.
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    value = cursor.getString(0);
                } catch (Exception e) {
                    LogUtils.error(database.getTag(), "fail to map row", e);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // True only when a stored value parses as true, case-insensitively; a missing row or any
        // other text gives false.
        return value != null && Boolean.parseBoolean(value);
    }

    public static void markUpgraded() {
        getDbHelper();
        UserIdPrefTable table = getPrefTable();
        int userId = OfflineCacheStore.currentUserId();
        table.database.getWritableDatabase().beginTransaction();
        UserIdPrefTable.Editor editor = table.editor;
        // The editor comes from the table's editor field, so its userId is set to the current user
        // right before the flag is written and committed.
        editor.userId = userId;
        editor.putBoolean("offlinecache.upgraded", true);
        editor.commit();
    }

    public static UserIdPrefTable getPrefTable() {
        // Double-checked locking creates the DbTableStore singleton once even if several threads
        // arrive together.
        if (DbTableStore.instance == null) {
            synchronized (DbTableStore.class) {
                if (DbTableStore.instance == null) {
                    DbTableStore.instance = new DbTableStore();
                }
            }
        }
        TableStore store = DbTableStore.instance;
        BaseTable table = store.tables.get("table_userid_pref");
        // A missing table, or one of another class, throws RuntimeException instead of returning
        // null.
        if (table == null) {
            throw new RuntimeException("no table: table_userid_pref");
        }
        if (!UserIdPrefTable.class.isAssignableFrom(table.getClass())) {
            throw new RuntimeException("class not match: table_userid_pref");
        }
        return (UserIdPrefTable) store.tables.get("table_userid_pref");
    }

    public static DbHelper getDbHelper() {
        // Uses the same lazy, lock-guarded creation that getPrefTable uses for DbTableStore.
        if (DbHelper.instance == null) {
            synchronized (DbHelper.class) {
                if (DbHelper.instance == null) {
                    DbHelper.instance = new DbHelper();
                }
            }
        }
        return DbHelper.instance;
    }
}

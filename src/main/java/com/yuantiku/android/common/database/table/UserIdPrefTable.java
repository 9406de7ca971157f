package com.yuantiku.android.common.database.table;

import android.database.sqlite.SQLiteDatabase;

import com.yuantiku.android.common.database.BaseDatabase;

/** Preferences per user: one value for each user id and key. */
public class UserIdPrefTable extends BaseTable {
    public static final String NAME = "table_userid_pref";

    public final Editor editor = new Editor();

    public UserIdPrefTable(BaseDatabase database) {
        super(database, NAME, "CREATE TABLE IF NOT EXISTS " + NAME
                + " (userId INTEGER NOT NULL, key TEXT NOT NULL, value TEXT, PRIMARY KEY(userId, key))");
    }

    /** Selects one row; its arguments are the user id, then the key. */
    public static String getSelection() {
        return "userId = ? AND key = ?";
    }

    /** Writes values for userId; commit stores them and ends a transaction that the caller began. */
    public class Editor {
        public int userId;
        private String key;
        private String value;

        public Editor putBoolean(String key, boolean value) {
            this.key = key;
            this.value = String.valueOf(value);
            return this;
        }

        public void commit() {
            SQLiteDatabase db = database.getWritableDatabase();
            try {
                db.execSQL("INSERT OR REPLACE INTO " + NAME + " (userId, key, value) VALUES (?, ?, ?)",
                        new Object[]{userId, key, value});
                if (db.inTransaction()) {
                    db.setTransactionSuccessful();
                }
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        }
    }
}

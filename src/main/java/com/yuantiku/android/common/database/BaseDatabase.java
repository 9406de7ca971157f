package com.yuantiku.android.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * An SQLite database whose tables add their CREATE statements before it is first opened; the
 * statements run when the file is created.
 */
public abstract class BaseDatabase extends SQLiteOpenHelper {
    public final List<String> createStatements = new ArrayList<>();

    protected BaseDatabase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    /** The values as SQL arguments, in order. */
    public String[] toArgs(Object[] values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : createStatements) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}

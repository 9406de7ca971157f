package com.yuantiku.android.common.database.table;

import com.yuantiku.android.common.database.BaseDatabase;

/** One table of a database, created with it by createSql. */
public abstract class BaseTable {
    public final String tableName;
    public final BaseDatabase database;

    protected BaseTable(BaseDatabase database, String tableName, String createSql) {
        this.database = database;
        this.tableName = tableName;
        database.createStatements.add(createSql);
    }
}

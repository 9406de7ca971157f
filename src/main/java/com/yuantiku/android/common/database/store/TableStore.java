package com.yuantiku.android.common.database.store;

import com.yuantiku.android.common.database.table.BaseTable;

import java.util.HashMap;
import java.util.Map;

/** The tables of a database, by table name. */
public class TableStore {
    public final Map<String, BaseTable> tables = new HashMap<>();

    protected void register(BaseTable table) {
        tables.put(table.tableName, table);
    }
}

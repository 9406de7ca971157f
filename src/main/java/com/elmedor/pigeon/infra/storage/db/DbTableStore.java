package com.elmedor.pigeon.infra.storage.db;

import com.yuantiku.android.common.database.store.TableStore;
import com.yuantiku.android.common.database.table.UserIdPrefTable;

/** The tables of the app's database (DbHelper.instance, which must exist first). */
public class DbTableStore extends TableStore {
    public static DbTableStore instance;

    public DbTableStore() {
        register(new UserIdPrefTable(DbHelper.instance));
    }
}

package com.elmedor.pigeon.infra.storage.db;

import com.elmedor.android.common.util.AppContext;
import com.yuantiku.android.common.database.BaseDatabase;

/** The app's own SQLite database; one shared instance. */
public class DbHelper extends BaseDatabase {
    public static DbHelper instance;

    public DbHelper() {
        super(AppContext.context, "tutor.db", 1);
    }
}

package com.elmedor.pigeon.module.offlinecache.ui;

import com.bramenia.tutor.module.offlinecache.R;

public class OfflineCacheUiConstants {

    /**
     * Has no methods; implementations are cast to their concrete type where they are used.
     */
    public interface HeaderActionListener {
    }

    public static final int hasUncompletedTipRes = R.id.tutor_offline_cache_has_uncompleted;
}

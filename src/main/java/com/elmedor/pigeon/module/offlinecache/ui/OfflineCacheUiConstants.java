package com.elmedor.pigeon.module.offlinecache.ui;

import com.bramenia.tutor.module.offlinecache.R;

public class OfflineCacheUiConstants {

    /**
     * Told when the downloading list's header starts or pauses every item.
     */
    public interface HeaderActionListener {
        void onResumeBatchAction();

        void onPauseBatchAction();
    }

    public static final int hasUncompletedTipRes = R.id.tutor_offline_cache_has_uncompleted;
}

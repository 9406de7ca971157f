// Stand-in for the engine's beauty-filter resources (native engine, not rebuilt): there are no
// resources to prepare.
package com.vallenix.engine.beauty;

import android.content.Context;

public final class BeautyManager {
    private static final BeautyManager INSTANCE = new BeautyManager();

    public static BeautyManager getInstance() {
        return INSTANCE;
    }

    public void asyncPrepareBeautyResources(Context context) {
    }
}

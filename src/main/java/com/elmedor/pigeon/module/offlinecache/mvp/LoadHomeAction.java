/*
 * Kotlin Function0 that reloads the home page: it casts the fragment's home presenter to
 * OfflineCachePresenter2 and calls load.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadHomeAction implements Function0 {
    public final OfflineCacheHomeFragment fragment;

    @Override
    public final Object invoke() {
        ((OfflineCachePresenter2) this.fragment.getHomePresenter()).load();
        return Unit.INSTANCE;
    }

    public LoadHomeAction(OfflineCacheHomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

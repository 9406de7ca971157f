/*
 * Satisfies OfflineCacheContract without caching anything: its only changing state is the cache
 * key, which setCacheKey stores and getCacheKey returns unchanged, null included. Every download,
 * lifecycle and context method is empty, every query answers negative or null, and both route
 * lists are read-only and empty.
 */
package com.elmedor.android.mediator.offlinecache;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OfflineCacheController implements OfflineCacheContract {

    @Nullable
    public String cacheKey;

    @NotNull
    public final List<RouteHandler> routes = CollectionsKt.emptyList();

    @NotNull
    public final List<RouteHandler> fallbackRoutes = CollectionsKt.emptyList();

    /**
     * The plain Fragment class, not a subclass with a screen of its own.
     */
    @NotNull
    public final Class<? extends Fragment> fragmentClass = Fragment.class;

    @Override
    @NotNull
    public List<RouteHandler> getRoutes() {
        return this.routes;
    }

    @Override
    @NotNull
    public List<RouteHandler> getFallbackRoutes() {
        return this.fallbackRoutes;
    }

    @Override
    @Nullable
    public String getCacheKey() {
        return this.cacheKey;
    }

    @Override
    public void setCacheKey(@Nullable String value) {
        this.cacheKey = value;
    }

    /**
     * Ignores type: for any value, such as 0 or -1, a new Pair of (false, false) is built on each
     * call.
     */
    @Override
    @NotNull
    public Pair<Boolean, Boolean> queryFlags(int type) {
        Boolean falseValue = Boolean.FALSE;
        return new Pair<>(falseValue, falseValue);
    }

    /**
     * Neither callback is ever called, so a caller relying on them gets no notice of completion or
     * failure.
     */
    @Override
    public void downloadBatch(@NotNull Context context, @NotNull Integer[] data, @NotNull Function0<Unit> onComplete, @NotNull Function0<Boolean> onFailure) {
    }

    /**
     * onProgress is never invoked and downloadId is ignored.
     */
    @Override
    public void downloadWithProgress(@NotNull Activity activity, @NotNull Function1<? super String, Unit> onProgress, long downloadId) {
    }

    @Override
    public void resumeDownload() {
    }

    @Override
    public void pauseDownload() {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void setContext(@NotNull Context context) {
    }

    @Override
    public void bindContext(@NotNull Context context) {
    }

    @Override
    public void start() {
    }

    @Override
    public void init() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
    }

    /**
     * Returns null for every url, so callers must handle a missing path.
     */
    @Override
    @Nullable
    public String resolveCachePath(@NotNull String url) {
        return null;
    }

    /**
     * Reports nothing as cached, whatever the value.
     */
    @Override
    public boolean isCached(@NotNull String value) {
        return false;
    }

    @Override
    @NotNull
    public Class<? extends Fragment> getFragmentClass() {
        return this.fragmentClass;
    }
}

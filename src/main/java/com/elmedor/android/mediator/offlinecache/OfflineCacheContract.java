/*
 * Declares an offline cache's operations: context binding, a nullable cache key with getter and
 * setter, single and batch downloads with pause and resume, lookups by string or URL, a pair of
 * boolean flags per integer type, lifecycle calls from init to release, and two route lists plus a
 * fragment class.
 */
package com.elmedor.android.mediator.offlinecache;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.router.RouteHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OfflineCacheContract {

    void bindContext(@NotNull Context context);

    void setContext(@NotNull Context context);

    void setCacheKey(@Nullable String key);

    @Nullable
    String getCacheKey();

    @NotNull
    Class<? extends Fragment> getFragmentClass();

    void init();

    void downloadWithProgress(@NotNull Activity activity, @NotNull Function1<? super String, Unit> callback, long id);

    /**
     * ids is a boxed Integer array; the two callbacks differ in that the second returns a Boolean.
     */
    void downloadBatch(@NotNull Context context, @NotNull Integer[] ids, @NotNull Function0<Unit> onProgress, @NotNull Function0<Boolean> onComplete);

    void pauseDownload();

    void resumeDownload();

    @NotNull
    List<RouteHandler> getRoutes();

    @NotNull
    List<RouteHandler> getFallbackRoutes();

    boolean isCached(@NotNull String value);

    @Nullable
    String resolveCachePath(@NotNull String url);

    void reset();

    @NotNull
    Pair<Boolean, Boolean> queryFlags(int type);

    void start();

    void clearCache();

    void stop();

    void release();
}

/*
 * Supplies app-wide context to the live module's config interface. The Application and app id are
 * read once from the LiveAndroid config when the class loads, and the user id is read again on
 * every call. Extra params carry the static episodeId, which callers set before requests use it.
 */
package com.vallenix.tutor.live.support;

import android.app.Application;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.common.config.AppInfoProvider;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppContextProvider implements AppInfoProvider {

    @NotNull
    public static final AppContextProvider instance = new AppContextProvider();
    public static int episodeId;
    @NotNull
    public static final Application application = LiveAndroid.getApplication();
    public static final int appId = LiveAndroid.getLiveConfig().getAppId();

    @org.jetbrains.annotations.Nullable
    @Override
    public String getUserId() {
        return String.valueOf(LiveAndroid.getLiveConfig().getUserId());
    }

    @NotNull
    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public int getAppId() {
        return appId;
    }

    @NotNull
    @Override
    public Map<String,String> getExtraParams() {
        // Builds a one-entry map: episodeId 42 gives {episodeId="42"}, and an id that was never
        // set gives "0".
        return MapsKt.mapOf(TuplesKt.to("episodeId", String.valueOf(episodeId)));
    }

}

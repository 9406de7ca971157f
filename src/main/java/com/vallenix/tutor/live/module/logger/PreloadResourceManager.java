/*
 * Singleton store for per-episode preload records, held in the static preloadInfos list and
 * persisted as JSON under one preference key. The static block loads the saved list once, drops
 * expired and duplicate-episode entries, and writes the cleaned list back. The add, update and
 * downloaded-resource tasks then change the same list and call savePreloadInfos after each change.
 * onResourceDownloaded logs the finish event and posts the list update to the logger handler.
 */
package com.vallenix.tutor.live.module.logger;

import com.elmedor.pigeon.infra.storage.pref.PrefStore;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.google.gson.reflect.TypeToken;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.pigeon.debuglog.DebugLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreloadResourceManager {
    @NotNull
    public static final PreloadResourceManager INSTANCE = new PreloadResourceManager();
    @NotNull
    public static final PrefStore preferences = new PrefStore("resource_preload_file");
    @NotNull
    public static final List<PreloadResourceInfo> preloadInfos = new ArrayList<PreloadResourceInfo>();

    public final void onResourceDownloaded(final int episodeId, @Nullable final String resource, @NotNull final String contentType) {
        // The finish event is logged even for a null resource, with a null status. Only the list
        // update is skipped.
        this.logResourceEvent("/event/PreDownload/Resource/Finish", episodeId, contentType, resource);
        if (resource == null) {
            return;
        }
        LoggerHandlerHolder.INSTANCE.getHandler().post(new AddDownloadedResourceTask(resource, episodeId));
    }

    /**
     * Callers pass the resource URL as status, so the logged status field holds that URL.
     */
    public final void logResourceEvent(final String path, final int episodeId, final String contentType, final String status) {
        final DebugLogger logger = FrogLogger.Companion.getInstance();
        ((FrogLogger) logger).logger.withValue("episodeId", episodeId).withValue("contentType", contentType).withValue("status", status).info(path);
    }

    public final void savePreloadInfos() {
        // Serializes the entire list on every call, so each save rewrites the whole stored value.
        PreloadResourceManager.preferences.putString("resource_preload_info", JsonHelper.toJson(PreloadResourceManager.preloadInfos));
    }

    static {
        // A missing key falls back to "[]", so a first run starts with an empty list.
        final List<PreloadResourceInfo> list = (List<PreloadResourceInfo>)JsonHelper.fromJson(PreloadResourceManager.preferences.getString("resource_preload_info", "[]"), new TypeToken<List<? extends PreloadResourceInfo>>() {}.getType());
        PreloadResourceManager.preloadInfos.clear();
        final long currentTimeMillis = System.currentTimeMillis();
        for (final PreloadResourceInfo preloadResourceInfo : list) {
            // Entries whose expireTime is before now are dropped; an entry expiring exactly now is
            // kept.
            if (preloadResourceInfo.getExpireTime() < currentTimeMillis) {
                continue;
            }
            final List<PreloadResourceInfo> preloadInfos = PreloadResourceManager.preloadInfos;
            // Keep only the first unexpired entry of each episode
            boolean isNew = true;
            // A linear scan per entry, so cleanup time grows quadratically with the number of
            // saved entries.
            final Iterator<PreloadResourceInfo> iterator = preloadInfos.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getEpisodeId() == preloadResourceInfo.getEpisodeId()) {
                    isNew = false;
                    break;
                }
            }
            if (!isNew) {
                continue;
            }
            PreloadResourceManager.preloadInfos.add(preloadResourceInfo);
        }
        // Writes back even when nothing was dropped, so stored expired entries are purged each
        // time the class loads.
        INSTANCE.savePreloadInfos();
    }
}

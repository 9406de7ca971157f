/*
 * Handles the result of the preload-info request. On failure it logs a detail chosen by error
 * type. On success it stores the info on the preload manager, drops PDF resources already in the
 * keynote cache and removes episodes left empty, then starts preloading. If no episodes were
 * listed, it stops preloading instead. Each path that finishes normally ends by clearing the
 * manager's running flag.
 */
package com.vallenix.tutor.live.module.keynote.download;

import com.vallenix.tutor.live.engine.LogFormatter;
import com.vallenix.tutor.live.module.keynote.EpisodePreloadInfo;
import com.vallenix.tutor.live.module.keynote.PreloadInfo;
import com.vallenix.tutor.live.module.keynote.ResourceInfo;
import com.vallenix.tutor.live.module.keynote.ResourceType;
import com.vallenix.tutor.live.network.ApiError;
import com.vallenix.tutor.live.network.NetworkCallback;
import com.elmedor.common.log.Logger2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public final class KeynotePreloadCallback extends NetworkCallback {

    @Override
    public void onFailure(@NotNull Call call, @NotNull ApiError error) {
        String errorMessage;
        Logger2.Companion logger = Logger2.INSTANCE;
        StringBuilder sb = LogFormatter.newMessage(logger, "KeynotePreloadManager", "getPreloadResourceInfo failed: ");
        // Builds the detail text by error type. Custom alerts give empty text, failed responses
        // give the throwable's text, bad codes give code and message, and conversion errors give a
        // fixed parse-failure text. An unlisted type throws before the running flag is cleared.
        switch (error.errorType) {
            case CUSTOM_ALERT:
                errorMessage = "";
                break;
            case RESPONSE_FAIL:
                errorMessage = String.valueOf(error.throwable);
                break;
            case RESPONSE_CODE:
                errorMessage = error.code + ":" + error.message;
                break;
            case CONVERT_TYPE:
                errorMessage = "parseResultFail:null";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        logger.error(sb.append(errorMessage).toString());
        KeynotePreloadManager.isRunning = false;
    }

    @Override
    public void onSuccess(Call call, Object result) {
        PreloadInfo preloadInfo = (PreloadInfo) result;
        Logger2.Companion logger = Logger2.INSTANCE;
        logger.tag("KeynotePreloadManager");
        logger.info("getPreloadResourceInfo success");
        KeynotePreloadManager manager = KeynotePreloadManager.INSTANCE;
        // The pruning below reads the info back through this static field.
        KeynotePreloadManager.preloadInfo = preloadInfo;
        Collection episodePreloadInfos = preloadInfo.getEpisodePreloadInfos();
        // A null list and an empty list both mean nothing to fetch, so preloading is stopped
        // rather than started.
        boolean isEpisodePreloadInfoNullOrEmpty = episodePreloadInfos == null || episodePreloadInfos.isEmpty();
        if (isEpisodePreloadInfoNullOrEmpty) {
            logger.tag("KeynotePreloadManager");
            logger.info("no resources to download");
            manager.stopPreload();
            KeynotePreloadManager.isRunning = false;
        } else {
            PreloadInfo info = KeynotePreloadManager.preloadInfo;
            if (info != null) {
                List<EpisodePreloadInfo> infos = info.getEpisodePreloadInfos();
                if (infos != null) {
                    Iterator<EpisodePreloadInfo> eit = infos.iterator();
                    if (eit != null) {
                        while (eit.hasNext()) {
                            EpisodePreloadInfo epInfo = eit.next();
                            // Removal goes through the iterator so the list can shrink while it is
                            // walked. Only PDF resources with a non-null id that findCachedFile
                            // locates are dropped.
                            Iterator<ResourceInfo> rit = epInfo.getMainResources().iterator();
                            // 已缓存的 PDF 资源不再预加载
                            while (rit.hasNext()) {
                                ResourceInfo resource = rit.next();
                                if (resource.getResourceType() == ResourceType.PDF) {
                                    String resourceId = resource.getResourceId();
                                    boolean isCached = (resourceId != null
                                            && KeynoteCacheHelper.findCachedFile(resourceId) != null);
                                    if (isCached) {
                                        rit.remove();
                                    }
                                }
                            }

                            // After pruning, an episode that reports itself empty is logged as
                            // finished and removed from the episode list.
                            if (epInfo.isEmpty()) {
                                logger.info(LogFormatter.newMessage(logger, "KeynotePreloadManager", "episode ")
                                        .append(epInfo.getEpisodeId()).append(" download finished").toString());
                                eit.remove();
                            }
                        }
                    }
                }

            }
            // Runs even when every episode was pruned away, leaving an empty list for the manager.
            manager.startPreload();
            KeynotePreloadManager.isRunning = false;
        }
    }


}

/*
 * Bound service that tracks an episode's offline download cache across memory, a per-user store
 * and JSON meta files on disk. activeCaches holds the caches in play, keyed by episode id. Caches
 * are handed to a scheduler, whose change callback saves them and drops completed ones.
 * pendingCaches and the dirty flag record caches to revisit: toggleSelection or freeze fill them,
 * and a later clearSelection runs isPositionDisabled on each. restoreCache is the common path that
 * pulls a stored cache back into activeCaches, re-queuing it or pausing it depending on the
 * network.
 */
package com.elmedor.pigeon.module.offlinecache.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.vallenix.tutor.live.engine.LogFormatter;
import com.yuantiku.android.common.app.util.FileUtil;
import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.android.common.helper.NetworkHelper;
import com.elmedor.android.common.log.model.CommonLogPriority;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.common.log.Logger2;
import com.elmedor.pigeon.debuglog.DebugLogEvent;
import com.elmedor.pigeon.model.common.episode.Episode;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCacheState;
import com.elmedor.pigeon.module.offlinecache.base.support.CacheFilter;
import com.elmedor.pigeon.module.offlinecache.base.support.CacheSession;
import com.elmedor.pigeon.module.offlinecache.base.support.OfflineCacheServices;
import com.elmedor.pigeon.module.offlinecache.helper.CacheSpaceHelper;
import com.elmedor.pigeon.module.offlinecache.storage.MetaFileFilter;
import com.elmedor.pigeon.module.offlinecache.storage.OfflineCacheStore;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OfflineCacheService extends Service implements CacheSession {
    /**
     * Orders caches by ascending creation time, so older requests sort first; it is passed to the
     * scheduler when it is created.
     */
    public static Comparator<OfflineCache> createdTimeComparator = new Comparator() {
        @Override
        public int compare(Object first, Object second) {
            return Long.compare(((OfflineCache) first).getCreatedTime(), ((OfflineCache) second).getCreatedTime());
        }
    };
    /**
     * Concurrent map keyed by episode id. Callbacks from the scheduler may touch it while UI calls
     * iterate it.
     */
    public Map<Integer, OfflineCache> activeCaches = new ConcurrentHashMap();
    public CacheFilter downloadScheduler;
    /**
     * Set by toggleSelection and freeze; clearSelection only replays pendingCaches while it is
     * true.
     */
    public boolean dirty;
    public final IBinder binder;
    public Map<Integer, OfflineCache> pendingCaches = new ConcurrentHashMap();

    public OfflineCacheService() {
        this.binder = new LocalBinder();
        // The callback runs whenever the scheduler reports a changed cache. A cache not yet
        // tracked is re-adopted only while a user is logged in. PAUSED and PENDING states are
        // saved to disk. COMPLETE is saved, removed from the active set, and triggers a cache-size
        // recount.
        this.downloadScheduler = OfflineCacheServices.selectorFactory.createSelector(1, createdTimeComparator, new Function1() {
            @Override
            public Object invoke(Object changed) {
                OfflineCache offlineCache = (OfflineCache) changed;
                if (!OfflineCacheService.this.activeCaches.containsValue(offlineCache) && Mediator.userService().isLoggedIn()) {
                    OfflineCacheService.this.activeCaches.put(offlineCache.getEpisodeId(), offlineCache);
                }
                if (offlineCache.getState() == OfflineCacheState.PAUSED || offlineCache.getState() == OfflineCacheState.PENDING) {
                    OfflineCacheService.this.saveCache(offlineCache);
                } else if (offlineCache.getState() == OfflineCacheState.COMPLETE) {
                    OfflineCacheService.this.activeCaches.remove(offlineCache.getEpisodeId());
                    OfflineCacheService.this.saveCache(offlineCache);
                    CacheSpaceHelper.calculateCacheSize();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Looked up on every call rather than cached, so the store follows the user who is logged in
     * at that moment.
     */
    public final OfflineCacheStore getStorage() {
        return OfflineCacheStore.getInstance(OfflineCacheStore.currentUserId());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.Companion logger = Logger2.Companion;
        logger.setTag("OfflineCacheService");
        logger.info("On create...");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public boolean isSelectionMode() {
        // Every non-INVALID active cache is passed to the scheduler's isWaiting and then saved.
        // The method always returns true; stop and onDestroy rely on this pass to save state to
        // disk.
        Iterator<OfflineCache> it = this.activeCaches.values().iterator();
        while (it.hasNext()) {
            OfflineCache offlineCache = it.next();
            if (offlineCache.getState() != OfflineCacheState.INVALID) {
                this.downloadScheduler.isWaiting(offlineCache);
                saveCache(offlineCache);
            }
        }
        return true;
    }

    @Override
    public List<OfflineCache> getSelectedCaches() {
        List<OfflineCache> arrayList;
        OfflineCacheStore storage = getStorage();
        Map<Integer, OfflineCache> map = this.activeCaches;
        // The store is locked while its in-memory map is read or filled; restoreCache runs after
        // the lock is released.
        synchronized (storage) {
            arrayList = new ArrayList();
            File rootDir = storage.getRootDir();
            if (rootDir != null && rootDir.exists() && rootDir.isDirectory()) {
                arrayList.addAll(storage.cache.values());
                // Nothing loaded yet: read the meta files from disk
                if (arrayList.isEmpty()) {
                    File[] listFiles = rootDir.listFiles();
                    if (!(listFiles == null || listFiles.length <= 0)) {
                        for (File file : listFiles) {
                            try {
                                // For each meta file, the live instance in activeCaches wins over
                                // the copy read from disk, so callers and the scheduler share one
                                // object. A file that cannot be read is skipped.
                                OfflineCache readEpisode = storage.readEpisode(file, storage.userId);
                                if (readEpisode != null) {
                                    OfflineCache offlineCache = map.get(readEpisode.getEpisodeId());
                                    if (offlineCache != null) {
                                        readEpisode = offlineCache;
                                    }
                                    arrayList.add(readEpisode);
                                    storage.cache.put(readEpisode.getEpisodeId(), readEpisode);
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
            }
        }
        // Each cache is restored, so PENDING, IN_PROGRESS and PAUSED caches found on disk become
        // active again.
        for (OfflineCache restoreCache : arrayList) {
            restoreCache(restoreCache);
        }
        return arrayList;
    }

    @Override
    public boolean isEpisodeSelected(Episode episode) {
        if (episode == null) {
            Logger2.Companion logger = Logger2.Companion;
            logger.setTag("OfflineCacheService");
            logger.error("The episode passed is null!");
            return false;
        }
        // Builds a fresh cache record for the episode. Its created time feeds the scheduler's
        // ordering, and its current size starts at 0.
        OfflineCache offlineCache = new OfflineCache();
        offlineCache.setUserId(OfflineCacheStore.currentUserId());
        offlineCache.setEpisodeId(episode.id);
        offlineCache.setEpisode(episode);
        // Subject falls back to an empty string when the episode has no teacher or the teacher has
        // no subject.
        String name = (episode.teacher == null || episode.teacher.getSubject() == null) ? "" : episode.teacher.getSubject().getName();
        offlineCache.setSubject(name);
        offlineCache.setCreatedTime(TimeUtils.currentTimeMillis());
        offlineCache.setCurrentSize(0L);
        if (episode.getReplayInfo() != null) {
            offlineCache.setTotalSize(episode.getReplaySize());
        }
        this.dirty = false;
        // The meta file is written before the cache goes to the scheduler. It joins activeCaches
        // only when both steps succeed, but the file stays on disk even if the scheduler returns
        // false.
        if (!saveCache(offlineCache) || !this.downloadScheduler.isDownloading(offlineCache)) {
            return false;
        }
        this.activeCaches.put(episode.id, offlineCache);
        return true;
    }

    @Override
    public void clearSelection() {
        // The check happens once, before the loop, so resetting dirty inside isPositionDisabled
        // does not stop the loop.
        if (this.dirty) {
            for (OfflineCache offlineCache : this.pendingCaches.values()) {
                isPositionDisabled(offlineCache.getEpisodeId());
            }
        }
        this.pendingCaches.clear();
        this.dirty = false;
    }

    @Override
    public boolean isPositionSelected(int episodeId) {
        OfflineCache offlineCache = this.activeCaches.get(episodeId);
        if (offlineCache == null) {
            offlineCache = getStorage().getCache(episodeId);
            restoreCache(offlineCache);
        }
        // A cache found in neither memory nor the store yields false without touching the
        // scheduler.
        return offlineCache != null && this.downloadScheduler.isWaiting(offlineCache);
    }

    @Override
    public void toggleSelection(OfflineCache offlineCache) {
        if (offlineCache != null) {
            // Null is ignored for the map, but the flag is still set.
            this.pendingCaches.put(offlineCache.getEpisodeId(), offlineCache);
        }
        this.dirty = true;
    }

    @Override
    public void freeze() {
        for (OfflineCache offlineCache : this.activeCaches.values()) {
            // Only PENDING or IN_PROGRESS caches are recorded, so a later clearSelection hands
            // just those to isPositionDisabled.
            if (offlineCache.getState() == OfflineCacheState.PENDING || offlineCache.getState() == OfflineCacheState.IN_PROGRESS) {
                isPositionSelected(offlineCache.getEpisodeId());
                this.pendingCaches.put(offlineCache.getEpisodeId(), offlineCache);
            }
        }
        this.dirty = true;
    }

    @Override
    public boolean isPositionSelectable(int episodeId) {
        OfflineCache cache = this.activeCaches.get(episodeId);
        if (cache != null) {
            // Marked INVALID before going to the scheduler's isFailed, and then dropped from both
            // the active set and the store's map.
            cache.setState(OfflineCacheState.INVALID);
            this.downloadScheduler.isFailed(cache);
            this.activeCaches.remove(episodeId);
        }
        OfflineCacheStore storage = getStorage();
        storage.cache.remove(episodeId);
        File root = new File(storage.getRootDir(),String.valueOf(episodeId));
        File[] listFiles = null;
        if (root.exists() && root.isDirectory()) {
            // The filter is built from the store, so only files it accepts are counted here.
            listFiles = root.listFiles(new MetaFileFilter(storage));
        }
        File metaFile = storage.getMetaFile(episodeId, storage.userId);
        // Only the meta file (or nothing) is left: remove the whole episode cache
        if (listFiles == null || listFiles.length < 1 || (listFiles.length == 1 && TextUtils.equals(listFiles[0].getName(), metaFile.getName()))) {
            FileUtil.delete(root);
        } else {
            for (File file : listFiles) {
                if (TextUtils.equals(file.getName(), metaFile.getName())) {
                    FileUtil.delete(file);
                    break;
                }
            }
        }
        // The method returns true whatever the outcome of the file deletes.
        return true;
    }

    @Override
    public boolean isPositionDisabled(int id) {
        OfflineCache cache = this.activeCaches.get(id);
        if (cache == null) {
            cache = getStorage().getCache(id);
            restoreCache(cache);
        }
        // Cleared before the null check, so even a lookup miss resets the flag.
        this.dirty = false;
        if (cache == null) {
            return false;
        }
        if (this.downloadScheduler.isDownloaded(cache)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isActive() {
        Iterator<OfflineCache> it = this.activeCaches.values().iterator();
        while (it.hasNext()) {
            OfflineCache offlineCache = it.next();
            // True as soon as one tracked cache is PENDING or IN_PROGRESS; an empty active set
            // gives false.
            if (offlineCache.getState() == OfflineCacheState.PENDING || offlineCache.getState() == OfflineCacheState.IN_PROGRESS) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        Logger2.Companion logger = Logger2.Companion;
        logger.setTag("OfflineCacheService");
        logger.info("On destroy...");
        // Same pass as isSelectionMode (isWaiting, then save), so active state reaches disk before
        // the service goes away.
        for (OfflineCache offlineCache : this.activeCaches.values()) {
            this.downloadScheduler.isWaiting(offlineCache);
            saveCache(offlineCache);
        }
        super.onDestroy();
    }

    @Override
    public void stop() {
        // This must run before the maps are cleared; otherwise active caches would be dropped
        // without being saved.
        isSelectionMode();
        this.activeCaches.clear();
        this.pendingCaches.clear();
    }

    @Override
    public OfflineCache getCacheAt(int id) {
        Logger2.Companion logger = Logger2.Companion;
        logger.setTag("OfflineCacheService");
        logger.info("fetch offline cache by id: " + id);
        OfflineCache offlineCache = this.activeCaches.get(id);
        if (offlineCache == null) {
            offlineCache = getStorage().getCache(id);
            restoreCache(offlineCache);
        }
        // Logs "yes." or "no." depending on whether the id was found in memory or in the store.
        logger.info(LogFormatter.newMessage(logger, "OfflineCacheService", "find offline cache: ").append(offlineCache == null ? "no." : "yes.").toString());
        return offlineCache;
    }

    /**
     * Synchronized so two callers cannot both see an episode as absent and restore it twice.
     */
    public final synchronized void restoreCache(OfflineCache offlineCache) {
        // Null and already-tracked episodes are skipped. Caches in other states, such as COMPLETE
        // or INVALID, are not tracked either.
        if (!(offlineCache == null || this.activeCaches.containsKey(offlineCache.getEpisodeId()))) {
            if (offlineCache.getState() == OfflineCacheState.PENDING || offlineCache.getState() == OfflineCacheState.IN_PROGRESS) {
                // Without a network, or when downloads are not allowed, the cache is only marked
                // PAUSED in memory (not saved here). Otherwise it goes back to the scheduler.
                if (!NetworkHelper.isNetworkAvailable() || !NetworkHelper.isDownloadAllowed()) {
                    offlineCache.setState(OfflineCacheState.PAUSED);
                } else {
                    this.downloadScheduler.isDownloading(offlineCache);
                }
                this.activeCaches.put(offlineCache.getEpisodeId(), offlineCache);
            } else if (offlineCache.getState() == OfflineCacheState.PAUSED) {
                this.activeCaches.put(offlineCache.getEpisodeId(), offlineCache);
            }
        }
    }

    public final boolean saveCache(OfflineCache offlineCache) {
        boolean saved;
        OfflineCacheStore storage = getStorage();
        Objects.requireNonNull(storage);
        saved = false;
        OutputStream outputStream = null;
        if (offlineCache != null) {
            int userId = storage.userId;
            // The store's user id comes first, with the cache's own user id as a fallback. If both
            // are 0, nothing is written and the method returns false.
            if (userId == 0) {
                userId = offlineCache.getUserId();
            }
            if (userId != 0) {
                File metaFile = storage.getMetaFile(offlineCache.getEpisodeId(), userId);
                // If the meta file's parent directory cannot be created, a P0 debug event with the
                // episode id is logged and the method returns false.
                if (!FileUtil.ensureDirectory(metaFile.getParentFile())) {
                    Integer episodeId = offlineCache.getEpisodeId();
                    DebugLogEvent debugLogger = DebugLogEvent.create();
                    debugLogger.getParams().put("episodeId", String.valueOf(episodeId));
                    Objects.toString(debugLogger.getParams());
                    debugLogger.log(CommonLogPriority.P0, "/OfflineCacheDb/replayFailed/download/storage");
                } else {
                    String json = JsonHelper.toJson(offlineCache);
                    try {
                        outputStream = new FileOutputStream(metaFile);
                        if (json != null) {
                            // The text is encoded with the platform default charset.
                            outputStream.write(json.getBytes());
                        }
                        // A store whose map is still empty is left untouched, so getSelectedCaches
                        // still sees it as not loaded and reads every meta file from disk.
                        if (!storage.cache.isEmpty()) {
                            storage.cache.put(offlineCache.getEpisodeId(), offlineCache);
                        }
                        // Reached only after the write succeeds. An IOException leaves saved
                        // false, and the stream is closed in finally either way.
                        saved = true;
                    } catch (IOException unused) {
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }
        }
        return saved;
    }

    public class LocalBinder extends Binder {
        /**
         * Callers bound in the same process get the service instance directly and call its methods
         * without IPC.
         */
        public OfflineCacheService getService() {
            return OfflineCacheService.this;
        }
    }
}

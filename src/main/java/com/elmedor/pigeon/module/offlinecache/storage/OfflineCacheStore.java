/*
 * Reads per-episode offline cache metadata from JSON meta files under a root directory that
 * follows OfflineCacheController's default cache dir. getInstance keeps one store per user and
 * root, replacing it when either changes, and getRootDir clears the in-memory cache when the
 * directory moves. getCache checks the in-memory map first, then falls back to readMeta on the
 * episode's meta file, whose name getMetaFile derives from the episode and user ids.
 */
package com.elmedor.pigeon.module.offlinecache.storage;

import android.text.TextUtils;

import com.elmedor.android.common.helper.JsonHelper;
import com.elmedor.android.mediator.Mediator;
import com.elmedor.pigeon.model.common.offlinecache.OfflineCache;
import com.elmedor.pigeon.module.offlinecache.manager.OfflineCacheController;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class OfflineCacheStore {

    public static OfflineCacheStore instance;

    public int userId;


    public static synchronized OfflineCacheStore getInstance(int userId) {
        // A new store is built when none exists, the user differs, or the default cache directory
        // has changed since this one was created.
        if(instance == null
                || instance.userId != userId
                || !TextUtils.equals(instance.rootDir.getAbsolutePath(), OfflineCacheController.getDefaultCacheDir(false))) {
            File rootDir = new File(OfflineCacheController.getDefaultCacheDir(false));
            instance = new OfflineCacheStore(rootDir, userId);
        }
        return instance;
    }

    public OfflineCacheStore(File rootDir, int userId) {
        this.rootDir = rootDir;
        this.userId = userId;
    }

    /**
     * Maps episode id to parsed cache; synchronized so that lookups and the clear in getRootDir
     * can come from different threads.
     */
    public Map<Integer, OfflineCache> cache = java.util.Collections.synchronizedMap(new HashMap<Integer, OfflineCache>());

    public File rootDir;

    /** The signed-in user's id as a number; 0 when no user (or no numeric id) is signed in. */
    public static int currentUserId() {
        try {
            return Integer.parseInt(Mediator.userService().getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static synchronized void reset() {
       // The next getInstance call then builds a fresh store.
       instance = null;
    }

    public final File getMetaFile(int episodeId, int userId) {
        File episodeDir = new File(getRootDir(), String.valueOf(episodeId));
        // Both numbers are joined without a separator. Example: episodeId 12, userId 3 gives 12 /
        // 9 = 1 and 36, so meta-136; equal ids 5 and 5 give meta-525. Integer division truncates,
        // so episodeId 2, userId 5 gives 2 / -3 = 0 and meta-010.
        String metaFileName = String.format("meta-%d%d",
                episodeId == userId ? episodeId : episodeId / (episodeId - userId),
                episodeId * userId);
        return new File(episodeDir, metaFileName);
    }

    public final File getRootDir() {
        String currentRootDir = OfflineCacheController.getDefaultCacheDir(false);
        // Rechecked on every call, so a moved cache dir drops entries read from the old location.
        if (!TextUtils.equals(rootDir.getAbsolutePath(), currentRootDir)) {
            cache.clear();
            rootDir = new File(currentRootDir);
        }
        return rootDir;
    }

    public OfflineCache getCache(int episodeId) {
        OfflineCache offlineCache = cache.get(episodeId);
        if (offlineCache != null) {
            return offlineCache;
        }
        // On a miss the meta file is read; that value is returned but not put into the map, and an
        // IOException yields null.
        File metaFile = getMetaFile(episodeId, userId);
        try {
            offlineCache = readMeta(metaFile);
        } catch (IOException ignored) {
        }
        return offlineCache;
    }

    public final OfflineCache readMeta(File cacheMeta) throws IOException {
        if (cacheMeta.exists() && cacheMeta.isFile()) {
            OfflineCache offlinecache;
            try(FileInputStream inputStream = new FileInputStream(cacheMeta)) {
                StringWriter writer = new StringWriter();
                // Decodes with the platform default charset and copies the file in 4096-char
                // chunks into one string before parsing.
                Reader reader = new InputStreamReader(inputStream);
                char[] buffer = new char[4096];
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, read);
                }
                offlinecache = JsonHelper.fromJson(writer.toString(), OfflineCache.class);
                // A meta file whose userId is 0 gets the signed-in user's id filled in on the
                // returned object only; the file is not rewritten.
                if (offlinecache != null && offlinecache.getUserId() == 0) {
                    offlinecache.setUserId(currentUserId());
                }
                return offlinecache;
            }
        }
        return null;
    }

    public final OfflineCache readEpisode(File episodeDir, int userId) throws Exception {
        if (episodeDir != null && episodeDir.exists() && episodeDir.isDirectory()) {
            // Only directories named by digits map to an episode id; a digits-only name too large
            // for int makes parseInt throw, and that exception reaches the caller.
            if (!TextUtils.isDigitsOnly(episodeDir.getName()))
                return null;
            int episodeId = Integer.parseInt(episodeDir.getName());
            File metaFile = getMetaFile(episodeId, userId);
            return readMeta(metaFile);
        }
        return null;
    }
}

/*
 * Static download API that forwards each request to native downloader calls, making one native
 * call per info or id in the batch methods. Start, pause, resume and the delete methods return a
 * fixed 0 whenever they return, whatever the native side does, so only getStatus reports a native
 * failure. The 4G setting goes to the EngineManager singleton rather than to the native layer.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.FregataNative;

public class Downloader {
    public static class DownloadInfo {
        public int id;
        public int roomId;
    }
    public static class DownloadStatus {
        public long downloadedSizeBytes;
        public long totalSizeBytes;
        public boolean isDownloading;
    }

    /**
     * A null array throws before any download starts; an empty array starts nothing and still
     * returns 0.
     */
    public static int start(DownloadInfo[] infos) {
        for (DownloadInfo info : infos) {
            FregataNative.startProject(info);
        }
        return 0;
    }

    public static int pause() {
        FregataNative.cancelAll();
        return 0;
    }

    public static int resume() {
        FregataNative.resumeAll();
        return 0;
    }

    public static int[] getAllDownloadResources() {
        return FregataNative.getAllDownloadResources();
    }
    public static int deleteFile(int[] ids) {
        for (int id : ids) {
            FregataNative.deleteProject(id);
        }
        return 0;
    }

    public static int deleteAllFiles() {
        FregataNative.deleteAllProjects();
        return 0;
    }

    /**
     * Fills a fresh status object through the native call; any nonzero native result gives null,
     * so callers must check for null before reading sizes.
     */
    public static final DownloadStatus getStatus(int id) {
        DownloadStatus status = new DownloadStatus();
        if (FregataNative.getDownloadStatus(id, status) != 0) {
            return null;
        }
        return status;
    }

    /**
     * Sets if allow download when network is 4G
     */
    public static void setAllowDownloadFor4G(boolean allow) {
        EngineManager.getInstance().setAllowDownloadFor4G(allow);
    }
}

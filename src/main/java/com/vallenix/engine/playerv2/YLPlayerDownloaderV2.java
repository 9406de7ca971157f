/*
 * Static Java front for a native download manager. Each public call forwards to a matching native
 * method, and the two asynchronous queries deliver their results through listeners re-posted onto
 * a shared Handler. initDownloader must run first: it binds that Handler to the caller's Looper,
 * or to the main Looper when the caller has none, and then starts the native side. After destroy
 * the Handler is null, so later query results are dropped.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class YLPlayerDownloaderV2 {
    /**
     * Read by both callback paths; while it is null (before init or after destroy) no listener is
     * invoked.
     */
    private static Handler    handler;

    /**
     * States run 0 through 5, each one more than the one before, and are stored as plain ints in
     * DownloadStatus.state. Keep the chain intact if a state is inserted.
     */
    public static final int DOWNLOAD_STATE_PAUSE = 0;
    public static final int DOWNLOAD_STATE_PENDING = DOWNLOAD_STATE_PAUSE + 1;
    public static final int DOWNLOAD_STATE_DOWNLOADING = DOWNLOAD_STATE_PENDING + 1;
    public static final int DOWNLOAD_STATE_COMPLETED = DOWNLOAD_STATE_DOWNLOADING + 1;
    public static final int DOWNLOAD_STATE_REMOVING = DOWNLOAD_STATE_COMPLETED + 1;
    public static final int DOWNLOAD_STATE_ERROR = DOWNLOAD_STATE_REMOVING + 1;

    /**
     * Errors run 0 through 3; NONE (0) is the default for DownloadStatus.error.
     */
    public static final int DOWNLOAD_ERROR_NONE = 0;
    public static final int DOWNLOAD_ERROR_DISK_FULL = DOWNLOAD_ERROR_NONE + 1;
    public static final int DOWNLOAD_ERROR_DISK_OPS_ERROR = DOWNLOAD_ERROR_DISK_FULL + 1;
    public static final int DOWNLOAD_ERROR_NETWORK_ERROR = DOWNLOAD_ERROR_DISK_OPS_ERROR + 1;

    /**
     * Source retention: the marker tags int fields for readers and leaves nothing in the class
     * files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadState {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadError {
    }

    public interface DownloadStatusListener {
        void onCompleted(DownloadStatus[] data);
    }

    public interface CacheSizeListener {
        void onCompleted(long cacheSize);
    }

    /**
     * Handed unchanged to nativeInitDownloader, with defaults of -1 for maxParallelDownloads and 0
     * for userId.
     */
    public static class Config {
        public int maxParallelDownloads = -1;
        public long userId = 0;
    }

    public static class DownloadStatus {
        public YLPlayerDownloadRequest request;
        @DownloadState
        public int state = DOWNLOAD_STATE_PAUSE;
        public long    downloadSize;
        public long    totalSize;
        @DownloadError
        public int error = DOWNLOAD_ERROR_NONE;
    }

    public static boolean initDownloader(Config config) {
        // Example: called from a worker thread with no Looper, myLooper() returns null, so the
        // main Looper is used and listeners run on the main thread.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            handler = new Handler(looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                handler = new Handler(looper);
            } else {
                handler = null;
            }
        }
        // The boolean comes straight from native code; the Handler stays set even when init
        // reports failure.
        return nativeInitDownloader(config);
    }

    public static boolean isInitialized() {
        return nativeIsInitialized();
    }

    public static void destroy() {
        nativeDestroy();
        handler = null;
    }

    public static void addDownloadRequest(YLPlayerDownloadRequest request) {
        nativeAddDownloadRequest(request);
    }

    public static void getDownloadStatus(DownloadStatusListener listener) {
        // The native layer invokes this lambda. It copies handler into a local once, so a
        // concurrent destroy between the null check and post cannot cause a NullPointerException.
        nativeGetDownloadStatus(data -> {
            Handler localHandler = handler;
            if (localHandler != null && listener != null) {
                localHandler.post(() -> notifyDownloadStatusCompleted(listener, data));
            }
        });
    }

    public static void getTemporaryCacheSize(CacheSizeListener listener) {
        nativeGetTemporaryCacheSize(cacheSize -> dispatchCacheSizeCompleted(listener, cacheSize));
    }

    public static void removeTemporaryCache() {
        nativeRemoveTemporaryCache();
    }

    public static void pause(YLPlayerDownloadRequest request) {
        nativePause(request);
    }

    public static void resume(YLPlayerDownloadRequest request) {
        nativeResume(request);
    }

    public static void remove(YLPlayerDownloadRequest request) {
        nativeRemove(request);
    }

    public static void resumeAll() {
        nativeResumeAll();
    }

    public static void pauseAll() {
        nativePauseAll();
    }

    public static void removeAll() {
        nativeRemoveAll();
    }

    public static void setCacheDirectory(Context context, String directory, long limitSizeMiB) {
        // context must be non-null, since getApplicationContext is called on it; only the
        // application context and an unchanged limitSizeMiB reach native code.
        nativeSetCacheDirectory(context.getApplicationContext(), directory, limitSizeMiB);
    }

    private static void notifyDownloadStatusCompleted(DownloadStatusListener listener,
                                               DownloadStatus[] data) {
        listener.onCompleted(data);
    }

    /**
     * Package-visible. It drops the result when the Handler or the listener is null, and otherwise
     * runs the listener on the Handler's thread.
     */
    static void dispatchCacheSizeCompleted(CacheSizeListener listener, long completedSize) {
        Handler localHandler = handler;
        if (localHandler != null && listener != null) {
            localHandler.post(() -> listener.onCompleted(completedSize));
        }
    }

    private static native boolean nativeInitDownloader(Config config);
    private static native boolean nativeIsInitialized();
    private static native void nativeAddDownloadRequest(YLPlayerDownloadRequest request);
    private static native void nativeDestroy();
    private static native void nativeGetDownloadStatus(DownloadStatusListener listener);
    private static native void nativeGetTemporaryCacheSize(CacheSizeListener listener);
    private static native void nativeRemoveTemporaryCache();
    private static native void nativePause(YLPlayerDownloadRequest request);
    private static native void nativeResume(YLPlayerDownloadRequest request);
    private static native void nativeRemove(YLPlayerDownloadRequest request);
    private static native void nativeResumeAll();
    private static native void nativePauseAll();
    private static native void nativeRemoveAll();
    private static native void nativeSetCacheDirectory(Context context, String directory, long limitSizeMiB);

}

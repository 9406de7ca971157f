/*
 * Java front end for a native replay download engine, used as a process-wide singleton. init
 * creates a native handle and chooses a Handler on the calling thread's Looper, falling back to
 * the main Looper. Each instance operation passes that handle to a native method and returns
 * early, or returns 0, while the handle is zero. Results of asynchronous queries are posted onto
 * that Handler, so listeners run on the thread chosen at init, whatever thread the native side
 * reports from. Results that arrive after destroy are dropped.
 */
package com.vallenix.engine.replay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class YLReplayDownloader {

  public static final int DOWNLOAD_STATE_PAUSE = 0;
  public static final int DOWNLOAD_STATE_PENDING = 1;
  public static final int DOWNLOAD_STATE_DOWNLOADING = 2;
  public static final int DOWNLOAD_STATE_COMPLETED = 3;
  public static final int DOWNLOAD_STATE_ERROR = 4;

  /**
   * Source-only annotation that lets lint check an int holds one of the state constants above; it
   * has no runtime cost.
   */
  @Retention(RetentionPolicy.SOURCE)
  @IntDef({DOWNLOAD_STATE_PAUSE, DOWNLOAD_STATE_PENDING, DOWNLOAD_STATE_DOWNLOADING, DOWNLOAD_STATE_COMPLETED, DOWNLOAD_STATE_ERROR})
  public @interface DownloadState {}

  public static final int DOWNLOAD_ERROR_NONE = 0;
  public static final int DOWNLOAD_ERROR_DISK_FULL = 1;
  public static final int DOWNLOAD_ERROR_DISK_OPS_ERROR = 2;
  public static final int DOWNLOAD_ERROR_NETWORK_ERROR = 3;
  public static final int DOWNLOAD_ERROR_AUTH_FAIL = 4;

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({DOWNLOAD_ERROR_NONE, DOWNLOAD_ERROR_DISK_FULL, DOWNLOAD_ERROR_DISK_OPS_ERROR, DOWNLOAD_ERROR_NETWORK_ERROR, DOWNLOAD_ERROR_AUTH_FAIL})
  public @interface DownloadError {}

  public static class Config {
    public long userId = 0;
    /**
     * Passed unchanged to nativeInit; the Java side gives -1 no meaning of its own.
     */
    public int maxParallelDownloads = -1;
  }

  public static class RoomInfo {
    public long roomId = 0;
    public boolean isSlim = false;
    public boolean isAdmin = false;
    public String businessId;
  }

  public static class TimeSpan {
    public long startNpt = 0;
    public long endNpt = 0;
  }

  public static class DownloadRequest {
    public RoomInfo roomInfo;
    public TimeSpan[] spans;
    public String host;
    public boolean enableEvicted = false;
    public String signature;
  }

  public static class DownloadStatus {
    public DownloadRequest request;
    public long downloadSize = 0;
    public long totalSize = 0;
    /**
     * state and error are plain ints holding DOWNLOAD_STATE_* and DOWNLOAD_ERROR_* values, so the
     * default 0 reads as PAUSE and NONE.
     */
    public int state = 0;
    public int error = 0;
  }

  static public interface DownloadStatusListener {
    public void onCompleted(DownloadStatus[] statuses);
  }

  static public interface CacheSizeListener {
    public void onCompleted(long size);
  }

  public static void setCacheDirectory(Context context, String path, long totalCacheSize) {
    nativeSetCacheDirectory(context, path, totalCacheSize);
  }

  static public void setCacheDirectory(Context context, String path) {
    // 500*1024 is computed as an int, and the trailing l widens the last product to long:
    // 524,288,000 bytes.
    setCacheDirectory(context, path, 500*1024*1024l);
  }

  /**
   * Created eagerly; the private constructor means this is the only instance.
   */
  private static final YLReplayDownloader instance = new YLReplayDownloader();
  public static YLReplayDownloader getInstance() { return instance; }

  private YLReplayDownloader() {
  }

  public boolean init(Config config) {
    // A second init neither replaces the handle nor the handler; destroy must run first to
    // re-initialize.
    if (nativeEngine != 0) {
      return false;
    }

    // myLooper is null on a thread without a Looper, such as a plain worker thread. If the main
    // Looper is also missing, handler stays null and every callback is dropped.
    Looper myLooper = Looper.myLooper();
    if (myLooper != null) {
      handler = new Handler(myLooper);
    } else {
      myLooper = Looper.getMainLooper();
      if (myLooper != null) {
        handler = new Handler(myLooper);
      } else {
        handler = null;
      }
    }
    // Returns true only for a nonzero handle, but handler has already been set even when this
    // fails.
    nativeEngine = nativeInit(config);

    return nativeEngine != 0;
  }

  public boolean isInitialized() {
    if (nativeEngine == 0) {
      return false;
    }

    // A nonzero handle can still report that it is not initialized, so both checks are needed.
    return nativeIsInitialized(nativeEngine);
  }

  public void destroy() {
    if (nativeEngine != 0) {
      nativeDestroy(nativeEngine);
      // Zeroing the handle makes repeated destroy calls and later operations no-ops.
      nativeEngine = 0;
    }

    // With handler null, the post methods drop any results that arrive later.
    handler = null;
  }

  public void addDownloadRequest(DownloadRequest request) {
    // Requests made before init or after destroy are silently ignored.
    if (nativeEngine != 0) {
      nativeAddDownloadRequest(nativeEngine, request);
    }
  }

  private long nativeEngine = 0;
  private Handler handler;

  // Remove single download
  public void remove(RoomInfo roomInfo, boolean cacheRemovable) {
    if (nativeEngine==0) {
      return;
    }

    nativeRemove(nativeEngine, roomInfo, cacheRemovable);
  }

  // Remove single download
  public void removeWithRoomId(RoomInfo roomInfo, boolean cacheRemovable) {
    if (nativeEngine==0) {
      return;
    }

    nativeRemoveWithRoomId(nativeEngine, roomInfo, cacheRemovable);
  }

  // Remove all downloads
  public void removeAll(boolean downloadOnly) {
    if (nativeEngine==0) {
      return;
    }

    nativeRemoveAll(nativeEngine, downloadOnly);
  }

  // Pause single download
  public void pause(RoomInfo roomInfo) {
    if (nativeEngine==0) {
      return;
    }

    nativePause(nativeEngine, roomInfo);
  }

  // Resume single download
  public void resume(RoomInfo roomInfo) {
    if (nativeEngine==0) {
      return;
    }

    nativeResume(nativeEngine, roomInfo);
  }

  // Pause all downloads
  public void pauseAll() {
    if (nativeEngine==0) {
      return;
    }

    nativePauseAll(nativeEngine);
  }

  // Resume all downloads
  public void resumeAll() {
    if (nativeEngine==0) {
      return;
    }

    nativeResumeAll(nativeEngine);
  }

  // Get download status
  public void getDownloadStatus(DownloadStatusListener listener) {
    if (nativeEngine==0) {
      return;
    }

    // The listener is wrapped so the native result is re-posted to handler; a null listener is
    // only dropped later, in postDownloadStatus.
    nativeGetDownloadStatus(nativeEngine, statuses -> postDownloadStatus(listener, statuses));
  }

  // Do evict
  public void removeTemporaryCache(boolean downloadOnly) {
    if (nativeEngine==0) {
      return;
    }

    nativeRemoveTemporaryCache(nativeEngine, downloadOnly);
  }

  // Get cache size
  public void getTemporaryCacheSize(CacheSizeListener listener) {
    if (nativeEngine==0) {
      return;
    }

    // Same wrapping as getDownloadStatus, re-posting the size to handler.
    nativeGetTemporaryCacheSize(nativeEngine, size -> postCacheSize(listener, size));
  }

  // Get cache size synchronously
  public long getTemporaryCacheSizeSync() {
    // Returns the size directly on the calling thread; 0 here cannot be told apart from an empty
    // cache.
    if (nativeEngine==0) {
      return 0;
    }

    return nativeGetTemporaryCacheSizeSync(nativeEngine);
  }

  //----------------- natives --------------------
  private static native void nativeSetCacheDirectory(Context context, String path, long totalCacheSize);

  private native long nativeInit(Config config);
  private native boolean nativeIsInitialized(long context);
  private native void nativeDestroy(long context);
  private native void nativeAddDownloadRequest(long context, DownloadRequest request);
  private native void nativeRemove(long context, RoomInfo roomInfo, boolean downloadOnly);
  private native void nativeRemoveWithRoomId(long context, RoomInfo roomInfo, boolean downloadOnly);
  private native void nativeRemoveAll(long context, boolean downloadOnly);
  private native void nativePause(long context, RoomInfo roomInfo);
  private native void nativeResume(long context, RoomInfo roomInfo);
  private native void nativePauseAll(long context);
  private native void nativeResumeAll(long context);
  private native void nativeGetDownloadStatus(long context, DownloadStatusListener listener);
  private native void nativeRemoveTemporaryCache(long context, boolean downloadOnly);
  private native void nativeGetTemporaryCacheSize(long context, CacheSizeListener listener);
  private native long nativeGetTemporaryCacheSizeSync(long context);

  //----------------- callbacks --------------------
  void postDownloadStatus(final DownloadStatusListener listener, final DownloadStatus[] statuses) {
    // Reading the field once into a local keeps a concurrent destroy from nulling it between the
    // check and post.
    Handler handler = this.handler;
    if (handler == null || listener == null) {
      return;
    }

    // The array is handed over as-is, and the listener runs later on handler's Looper thread.
    handler.post(() -> {
        listener.onCompleted(statuses);
    });
  }

  void postCacheSize(final CacheSizeListener listener, long size) {
    // Same local-copy reasoning as postDownloadStatus.
    Handler handler = this.handler;
    if (handler == null || listener == null) {
      return;
    }

    handler.post(() -> {
        listener.onCompleted(size);
    });
  }
}

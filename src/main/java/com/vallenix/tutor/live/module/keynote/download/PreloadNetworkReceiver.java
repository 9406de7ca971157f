/*
 * Checks the network on each broadcast. With a connection that is not mobile, it logs and starts
 * keynote preloading. Otherwise it logs, cancels pending downloads and, if a dynamic-content
 * scheduler exists, cancels its queued tasks.
 */
package com.vallenix.tutor.live.module.keynote.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vallenix.tutor.live.common.helper.NetworkHelper;
import com.vallenix.tutor.live.download.DownloadManager;
import com.vallenix.tutor.live.download.dynamiccontent.DynamicContentScheduler;
import com.elmedor.common.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * 在 Wi-Fi 环境下自动预加载内容
 */
public final class PreloadNetworkReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(@NotNull Context context, @NotNull Intent intent) {
    KeynotePreloadManager manager = KeynotePreloadManager.INSTANCE;
    // A lost connection and a mobile-only connection both take the pause path.
    if (NetworkHelper.isNetworkAvailable() && !NetworkHelper.isMobileNetwork()) {
      Logger2.Companion logger = Logger2.INSTANCE;
      logger.tag("KeynotePreloadManager");
      logger.info("wifi available, startPreload");
      manager.startPreload();
    } else {
      pause();
    }
  }

  // region internal

  private void pause() {
    Logger2.Companion logger = Logger2.INSTANCE;
    logger.tag("KeynotePreloadManager");
    logger.info("wifi unavailable, pause");
    logger.tag("KeynotePreloadManager");
    logger.info("pause");
    PendingDownloader.cancel();
    DynamicContentScheduler scheduler =
      KeynotePreloadManager.dynamicContentTask;
    // The scheduler field may be null when no dynamic-content task exists; then only pending
    // downloads are cancelled.
    if (scheduler != null) {
      DownloadManager.cancelByTarget(scheduler.getTaskQueue());
    }
  }
  // endregion
}

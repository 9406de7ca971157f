/*
 * Keeps a two-folder disk cache for keynote resources. Today is stamped by a date marker file, and
 * Old holds the previous generation. Static initialization resolves both folders and rotates them.
 * If resolving the cache directory throws, both folders stay null and every method returns null or
 * false.
 */
package com.vallenix.tutor.live.module.keynote.download;

import com.vallenix.tutor.live.common.helper.CacheDirHelper;
import com.vallenix.tutor.live.common.util.FileUtils2;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.common.log.Logger2;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * keynote 资源缓存
 */
public final class KeynoteCacheHelper {

  @NotNull
  public static final KeynoteCacheHelper INSTANCE = null;

  @Nullable
  public static File todayDir;

  @Nullable
  public static File oldDir;

  static {
    try {
      File cacheDir = CacheDirHelper.getCacheDir("Keynote");
      todayDir = new File(cacheDir, "Today");
      oldDir = new File(cacheDir, "Old");
      // Rotation runs once when the class loads, and getCachedPath runs it again on each call.
      ensureCacheDirs();
    } catch (RuntimeException exception) {
      Logger2.Companion logger = Logger2.INSTANCE;
      logger.tag("KeynoteCacheHelper");
      logger.error("init failed.");
    }
  }

  public static final boolean ensureCacheDirs() {
    File today = todayDir;
    if (today == null) {
      return false;
    }
    File old = oldDir;
    if (old == null) {
      return false;
    }
    try {
      if (today.exists() && today.isDirectory()) {
        File dateFile = new File(today, "date");
        if (dateFile.exists()) {
          long lastModified = dateFile.lastModified();
          long dayStart = TimeUtils.getDayStart(System.currentTimeMillis());
          // The marker counts as today when its modification time falls in [dayStart, dayStart +
          // 86,400,000 ms), the 24 hours after the day start as TimeUtils computes it.
          boolean isToday = lastModified >= dayStart && lastModified < (dayStart + 86400000L);
          if (isToday) {
            return true;
          }
        }
        // Today 不符合要求：移动到 Old，然后初始化 today
        // 把 old 内容都清理掉
        FileUtils2.delete(old);
        // 把 today 移动到 old
        if (!today.renameTo(old)) {
          Logger2.Companion logger = Logger2.INSTANCE;
          logger.tag("KeynoteCacheHelper");
          logger.error("can not rename directory Today to Old");
          return false;
        }
        // 重建 today
        if (!today.mkdirs()) {
          Logger2.Companion logger = Logger2.INSTANCE;
          logger.tag("KeynoteCacheHelper");
          logger.error("can not create directory: " + today.getAbsolutePath());
          return false;
        }
        // 依据当前日期生成 date 标识文件
        dateFile.createNewFile();
      } else {
        // 没有缓存目录或不符合要求，初始化 today 目录并生成日期标识文件
        FileUtils2.delete(today);
        if (!today.mkdirs()) {
          Logger2.Companion logger = Logger2.INSTANCE;
          logger.tag("KeynoteCacheHelper");
          logger.error("can not create directory: " + today.getAbsolutePath());
          return false;
        }

        File dateFile = new File(today, "date");
        dateFile.createNewFile();
      }
      return true;
    } catch (IOException exception) {
      Logger2.Companion logger = Logger2.INSTANCE;
      logger.tag("KeynoteCacheHelper");
      logger.exception(exception, "ensureDir exception");
    }
    return false;
  }

  /**
   * 在缓存中寻找指定资源
   **/
  @Nullable
  public static final File findCachedFile(@NotNull String resourceId) {
    if (todayDir == null || oldDir == null) {
      return null;
    }
    // Today is searched before Old. Only regular files count, so a directory with the same name is
    // ignored.
    File file = new File(todayDir, resourceId);
    if (file.exists() && file.isFile()) {
      return file;
    }
    file = new File(oldDir, resourceId);
    return (file.exists() && file.isFile()) ? file : null;
  }

  /**
   * keynote 获取缓存资源路径
   */
  @Nullable
  public static final String getCachedPath(@NotNull String id) {
    if (!ensureCacheDirs()) {
      return null;
    }
    // Unlike findCachedFile, this checks Old first. When the id is absent there, the Today path is
    // returned whether or not that file exists, giving a place to write.
    File file = new File(oldDir, id);
    if (file.exists() && file.isFile()) {
      return file.getAbsolutePath();
    }
    file = new File(todayDir, id);
    return file.getAbsolutePath();
  }
}

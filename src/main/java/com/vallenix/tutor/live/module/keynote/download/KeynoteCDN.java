/*
 * Lists the keynote download hosts, each with a base URL and a mutable availability flag that
 * starts true. A download URL is the base URL, a slash and the resource id, or null when the app
 * delegate reports CDN downloads disabled.
 */
package com.vallenix.tutor.live.module.keynote.download;

import com.vallenix.tutor.live.LiveAndroid;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum KeynoteCDN {

  ALI_OSS("https://keynote-cdn.example");

  @NotNull
  private final String url;

  /**
   * Mutable state on an enum constant, so a change is seen by every user of that constant.
   */
  private boolean isAvailable;

  KeynoteCDN(@NotNull String url) {
    this.url = url;
    this.isAvailable = true;
  }

  @Nullable
  public final String getKeynoteDownloadUrl(@NotNull String resourceId) {
    // CDN 下载被关闭时不返回下载地址
    if (LiveAndroid.getDelegate().isCdnDisabled()) {
      return null;
    }
    return url + '/' + resourceId;
  }


  @NotNull
  public final String getUrl() {
    return this.url;
  }

  public final boolean isAvailable() {
    return this.isAvailable;
  }

  public final void setAvailable(boolean bool) {
    this.isAvailable = bool;
  }

}

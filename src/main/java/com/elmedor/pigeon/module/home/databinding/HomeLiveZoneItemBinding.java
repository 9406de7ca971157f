/*
 * Holds typed references to a live zone item: title, time and status texts, a cover FrameLayout,
 * an icon and a LiveZoneLiveNowBottomView footer. It has a similar shape to HomeLessonCardBinding,
 * but its footer has a different type. Code that fills footers must therefore handle the two
 * bindings separately.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.home.ui.livezone.episode.LiveZoneLiveNowBottomView;

public final class HomeLiveZoneItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Footer of type LiveZoneLiveNowBottomView, unlike the HomeLessonItemBottomView used by the
   * lesson bindings.
   */
  @NonNull
  public final LiveZoneLiveNowBottomView bottomView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusView;

  public HomeLiveZoneItemBinding(@NonNull View rootView,
      @NonNull LiveZoneLiveNowBottomView bottomView, @NonNull TextView titleView,
      @NonNull View topView, @NonNull FrameLayout coverLayout, @NonNull View infoLayout,
      @NonNull TextView timeView, @NonNull FrameLayout iconLayout, @NonNull ImageView iconView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.titleView = titleView;
    this.coverLayout = coverLayout;
    this.timeView = timeView;
    this.iconView = iconView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

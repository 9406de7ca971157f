/*
 * Holds typed references to the views of a live zone countdown card. The countdown is shown in a
 * HomeLessonsLiveZoneCountdownView with separate day, hour and minute text fields. The card also
 * has a PressableTextView action button and title, subtitle, price, status and icon views. Because
 * each time unit has its own TextView, a caller updating the countdown sets day, hour and minute
 * one by one rather than writing a single formatted string.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.module.home.ui.livezone.HomeLessonsLiveZoneCountdownView;

public final class HomeLiveZoneCountdownBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Countdown container; its day, hour and minute texts are exposed directly on this binding as
   * dayView, hourView and minuteView.
   */
  @NonNull
  public final HomeLessonsLiveZoneCountdownView countdownView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView hourView;

  @NonNull
  public final TextView minuteView;

  /**
   * Pressable text from the shared widget package, used as the card's action control; callers
   * attach the click handling here.
   */
  @NonNull
  public final PressableTextView actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  public HomeLiveZoneCountdownBinding(@NonNull View rootView,
      @NonNull HomeLessonsLiveZoneCountdownView countdownView, @NonNull TextView dayView,
      @NonNull View dayLabelView, @NonNull TextView hourView, @NonNull TextView minuteView,
      @NonNull PressableTextView actionButton, @NonNull TextView titleView,
      @NonNull View infoLayout, @NonNull TextView priceView, @NonNull FrameLayout iconLayout,
      @NonNull ImageView iconView, @NonNull TextView statusView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.dayView = dayView;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.priceView = priceView;
    this.iconView = iconView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

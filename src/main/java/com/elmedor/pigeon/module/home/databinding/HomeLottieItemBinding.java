/*
 * Holds the root, a Lottie animation view and a title TextView for a small animated item. getRoot
 * hands back the root for attaching to a parent. The caller drives animation playback through
 * animView; this class only holds the reference.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class HomeLottieItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView titleView;

  public HomeLottieItemBinding(@NonNull View rootView, @NonNull LottieAnimationView animView,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.animView = animView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

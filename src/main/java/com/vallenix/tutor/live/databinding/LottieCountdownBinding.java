/*
 * Binds a countdown layout with a FrameLayout root to its text, Lottie animation and background
 * image. bind tries the three ids in order and builds the binding only when every lookup succeeds.
 * Otherwise it throws with the name of the first missing id.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.vallenix.tutor.live.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCountdownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final LottieAnimationView lottieAnimView;

  @NonNull
  public final ImageView lottieBackgroundView;

  public LottieCountdownBinding(@NonNull FrameLayout rootView, @NonNull TextView countdownView,
      @NonNull LottieAnimationView lottieAnimView, @NonNull ImageView lottieBackgroundView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.lottieAnimView = lottieAnimView;
    this.lottieBackgroundView = lottieBackgroundView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieCountdownBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so the final throw can name the step that failed.
    int id = ViewIds.countdownView;
    TextView countdownView = ViewBindings.findChildViewById(rootView, id);
    if (countdownView != null) {
      id = ViewIds.lottieAnimView;
      LottieAnimationView lottieAnimView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimView != null) {
        id = ViewIds.lottieBackgroundView;
        ImageView lottieBackgroundView = ViewBindings.findChildViewById(rootView, id);
        if (lottieBackgroundView != null) {
          // The root cast comes after all lookups, so a wrong root type is detected only once the
          // children exist.
          return new LottieCountdownBinding((FrameLayout) rootView, countdownView, lottieAnimView, lottieBackgroundView);
        }
      }
    }
    // Example: a layout lacking only lottieBackgroundView reports ViewIds.lottieBackgroundView.
    // One lacking countdownView reports that id and searches nothing else.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}

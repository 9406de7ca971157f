/*
 * Holds the views of one video mic item: a user info container with a nickname, an audio status
 * view of type TutorProgressImageView and a camera icon. It also holds a video cover, a progress
 * bar, a tips text, and a Lottie animation with an icon for the waiting state. All ten references
 * are stored as passed. The root is typed as plain View, and nothing here looks views up.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.android.common.widget.TutorProgressImageView;

public final class VideoMicItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TutorProgressImageView audioMicStatusView;

  @NonNull
  public final ImageView cameraIconView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final FrameLayout onMicUserInfoContainer;

  /**
   * Typed as plain View, so callers get no widget-specific methods through this field without a
   * cast.
   */
  @NonNull
  public final View videoCover;

  @NonNull
  public final ProgressBar videoMicProgressBar;

  @NonNull
  public final TextView videoMicTipsView;

  /**
   * Stored next to waitingIconView. Nothing in this class decides which of the two is visible.
   */
  @NonNull
  public final LottieAnimationView waitingAnimationView;

  @NonNull
  public final ImageView waitingIconView;

  public VideoMicItemBinding(@NonNull View rootView,
      @NonNull TutorProgressImageView audioMicStatusView, @NonNull ImageView cameraIconView,
      @NonNull TextView nickNameView, @NonNull FrameLayout onMicUserInfoContainer,
      @NonNull View videoCover, @NonNull ProgressBar videoMicProgressBar,
      @NonNull TextView videoMicTipsView, @NonNull LottieAnimationView waitingAnimationView,
      @NonNull ImageView waitingIconView) {
    this.rootView = rootView;
    this.audioMicStatusView = audioMicStatusView;
    this.cameraIconView = cameraIconView;
    this.nickNameView = nickNameView;
    this.onMicUserInfoContainer = onMicUserInfoContainer;
    this.videoCover = videoCover;
    this.videoMicProgressBar = videoMicProgressBar;
    this.videoMicTipsView = videoMicTipsView;
    this.waitingAnimationView = waitingAnimationView;
    this.waitingIconView = waitingIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

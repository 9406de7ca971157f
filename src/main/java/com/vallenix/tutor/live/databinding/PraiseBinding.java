/*
 * Holds the views of a praise card: a FrameLayout root over a ConstraintLayout content container
 * with background and foreground images, plus a circular avatar, the nickname and a description
 * text. The constructor keeps all seven references and nothing here looks them up, so the caller
 * must resolve them from the inflated layout.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.CircleImageView;

public final class PraiseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final ImageView praiseBackgroundView;

  @NonNull
  public final ConstraintLayout praiseContentContainer;

  @NonNull
  public final TextView praiseDescView;

  @NonNull
  public final ImageView praiseForegroundView;

  /**
   * Typed as the CircleImageView from the app's ui package, so the caller must pass that class or
   * a subclass.
   */
  @NonNull
  public final CircleImageView userAvatarView;

  public PraiseBinding(@NonNull FrameLayout rootView, @NonNull TextView nickNameView,
      @NonNull ImageView praiseBackgroundView, @NonNull ConstraintLayout praiseContentContainer,
      @NonNull TextView praiseDescView, @NonNull ImageView praiseForegroundView,
      @NonNull CircleImageView userAvatarView) {
    this.rootView = rootView;
    this.nickNameView = nickNameView;
    this.praiseBackgroundView = praiseBackgroundView;
    this.praiseContentContainer = praiseContentContainer;
    this.praiseDescView = praiseDescView;
    this.praiseForegroundView = praiseForegroundView;
    this.userAvatarView = userAvatarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds direct references to the reward dialog's views so RewardDialog and its animator listener
 * can reach them without lookups. The dialog passes getRoot's FrameLayout to setContentView, and
 * the animator rotates one image, scales the ConstraintLayout and fades the star icon.
 */
package com.elmedor.pigeon.module.reward.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.text.CustomFontTextView;

public final class RewardDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView rotatingImage;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final CustomFontTextView titleText;

  /**
   * The parameter order differs from the field order, so callers must pass rotatingImage second
   * and coinCountText third.
   */
  public RewardDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView rotatingImage,
      @NonNull TextView coinCountText, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView coinIcon, @NonNull ImageView starIcon,
      @NonNull CustomFontTextView titleText) {
    this.rootView = rootView;
    this.rotatingImage = rotatingImage;
    this.coinCountText = coinCountText;
    this.rootLayout = rootLayout;
    this.coinIcon = coinIcon;
    this.starIcon = starIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

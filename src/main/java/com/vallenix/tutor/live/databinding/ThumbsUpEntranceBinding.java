/*
 * Holds the thumbs-up entrance views under a FrameLayout root. These are two
 * ThumbsUpBubbleContainer instances, one named for the clicked state and one for the default, plus
 * the count text and the icon.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.thumbsup.ui.ThumbsUpBubbleContainer;

public final class ThumbsUpEntranceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ThumbsUpBubbleContainer clickedBubbleView;

  @NonNull
  public final ThumbsUpBubbleContainer defaultBubbleView;

  @NonNull
  public final TextView thumbsUpCountView;

  @NonNull
  public final ImageView thumbsUpIconView;

  /**
   * guideView, thumbsUpCountLeftView and thumbsUpEntranceContainer are required arguments but are
   * not stored, so reaching them later means searching from rootView or keeping a separate
   * reference.
   */
  public ThumbsUpEntranceBinding(@NonNull FrameLayout rootView,
      @NonNull ThumbsUpBubbleContainer clickedBubbleView,
      @NonNull ThumbsUpBubbleContainer defaultBubbleView, @NonNull View guideView,
      @NonNull ImageView thumbsUpCountLeftView, @NonNull TextView thumbsUpCountView,
      @NonNull ConstraintLayout thumbsUpEntranceContainer,
      @NonNull ImageView thumbsUpIconView) {
    this.rootView = rootView;
    this.clickedBubbleView = clickedBubbleView;
    this.defaultBubbleView = defaultBubbleView;
    this.thumbsUpCountView = thumbsUpCountView;
    this.thumbsUpIconView = thumbsUpIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

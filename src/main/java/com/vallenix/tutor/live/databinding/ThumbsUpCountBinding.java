/*
 * Holds the thumbs-up count text under a ConstraintLayout root. The constructor also takes a
 * background image and a left-side image but stores neither, so only the count text and root are
 * reachable as fields.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThumbsUpCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView thumbsUpCountView;

  public ThumbsUpCountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull ImageView thumbsUpCountLeftView, @NonNull TextView thumbsUpCountView) {
    this.rootView = rootView;
    this.thumbsUpCountView = thumbsUpCountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

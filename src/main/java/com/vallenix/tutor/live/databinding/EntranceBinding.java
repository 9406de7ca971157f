/*
 * Pairs a FrameLayout root with its single entrance image. No lookup happens here: the caller
 * passes both views to the constructor, and getRoot returns the root unchanged.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EntranceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView entranceView;

  public EntranceBinding(@NonNull FrameLayout rootView, @NonNull ImageView entranceView) {
    this.rootView = rootView;
    this.entranceView = entranceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

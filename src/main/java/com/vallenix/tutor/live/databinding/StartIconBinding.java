/*
 * Keeps typed handles to an inflated layout's FrameLayout root and a startIcon ImageView, both set
 * once in the constructor and read through public final fields.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StartIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView startIcon;

  public StartIconBinding(@NonNull FrameLayout rootView, @NonNull View animBgView,
      @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds a StrokePad inside a CardView container under a FrameLayout root. The caller supplies the
 * three views, the constructor stores them unchanged, and getRoot returns the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.widget.StrokePad;

public final class StrokePadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView strokeContainer;

  @NonNull
  public final StrokePad strokePad;

  public StrokePadBinding(@NonNull FrameLayout rootView, @NonNull CardView strokeContainer,
      @NonNull StrokePad strokePad) {
    this.rootView = rootView;
    this.strokeContainer = strokeContainer;
    this.strokePad = strokePad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds a confetti view and a firework container under a root typed as plain View. There is no
 * bind method, so callers supply all three views through the constructor, which stores them as
 * given.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ConfettiBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final FrameLayout fireworkContainer;

  public ConfettiBinding(@NonNull View rootView, @NonNull KonfettiView confettiView,
      @NonNull FrameLayout fireworkContainer) {
    this.rootView = rootView;
    this.confettiView = confettiView;
    this.fireworkContainer = fireworkContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

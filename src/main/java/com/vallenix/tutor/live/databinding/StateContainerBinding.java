/*
 * Gives typed access to an inflated layout holding a ViewAnimator, a GifImageView, a loading
 * ProgressBar and a retry image, under a root typed as a plain View.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public final class StateContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GifImageView dynamicContent;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ImageView retry;

  /**
   * A ViewAnimator shows one child at a time, picked by index through setDisplayedChild, so the
   * order of its children in the layout decides which index means which state.
   */
  @NonNull
  public final ViewAnimator stateContainer;

  public StateContainerBinding(@NonNull View rootView, @NonNull GifImageView dynamicContent,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView retry,
      @NonNull ViewAnimator stateContainer) {
    this.rootView = rootView;
    this.dynamicContent = dynamicContent;
    this.loadingProgress = loadingProgress;
    this.retry = retry;
    this.stateContainer = stateContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

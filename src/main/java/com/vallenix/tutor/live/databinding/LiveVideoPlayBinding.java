package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the FrameLayout root and the loading view. getRoot returns the root.
 */
public final class LiveVideoPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View liveVideoPlayLoadingView;

  public LiveVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout liveVideoPlayContainer, @NonNull View liveVideoPlayLoadingView) {
    this.rootView = rootView;
    this.liveVideoPlayLoadingView = liveVideoPlayLoadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root FrameLayout as a field, and getRoot returns that same instance.
 */
public final class RewardResultFailedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RewardResultFailedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView failedDescView, @NonNull ImageView failedView,
      @NonNull FrameLayout rewardResultContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

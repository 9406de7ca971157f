/*
 * Checks that a failed reward layout, rooted at a FrameLayout, contains its description text and
 * failure image. After that check, the binding keeps only the root as a field.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.vallenix.tutor.live.ViewIds;
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public static RewardResultFailedBinding bind(@NonNull View rootView) {
    int id = ViewIds.failedDescView;
    TextView failedDescView = ViewBindings.findChildViewById(rootView, id);
    if (failedDescView != null) {
      id = ViewIds.failedView;
      ImageView failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView != null) {
        // The root also fills the result container argument. Neither child is stored, so a
        // successful bind mainly confirms that both exist.
        return new RewardResultFailedBinding((FrameLayout) rootView, failedDescView, failedView, (FrameLayout) rootView);
      }
    }
    // Names failedDescView if it is missing, otherwise failedView, since the first failure skips
    // the second lookup.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}

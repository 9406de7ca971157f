/*
 * Binds a video play layout whose FrameLayout root also fills the play container slot, so only the
 * loading view is looked up by id.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;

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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoPlayBinding bind(@NonNull View rootView) {
    int id = ViewIds.liveVideoPlayLoadingView;
    View liveVideoPlayLoadingView = ViewBindings.findChildViewById(rootView, id);
    if (liveVideoPlayLoadingView != null) {
      // The same root object is cast twice, once for rootView and once for liveVideoPlayContainer.
      // The container argument is not stored, and getRoot returns the root typed as FrameLayout.
      return new LiveVideoPlayBinding((FrameLayout) rootView, (FrameLayout) rootView, liveVideoPlayLoadingView);
    }
    // Reached only when the loading view lookup returned null, so the message always names that
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

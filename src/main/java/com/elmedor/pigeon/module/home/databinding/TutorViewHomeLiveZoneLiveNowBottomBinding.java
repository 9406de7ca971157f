/*
 * Inflates the live-now card's bottom bar into a given parent and keeps references to its enter
 * text and its Lottie animation view.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elmedor.pigeon.module.home.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The live-now card's bottom bar (tutor_view_home_live_zone_live_now_bottom).
 */
public final class TutorViewHomeLiveZoneLiveNowBottomBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView enterView;

  @NonNull
  public final LottieAnimationView lottieView;

  public TutorViewHomeLiveZoneLiveNowBottomBinding(@NonNull View rootView,
      @NonNull TextView enterView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.enterView = enterView;
    this.lottieView = lottieView;
  }

  @NonNull
  public static TutorViewHomeLiveZoneLiveNowBottomBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating with a non-null parent and no attach flag adds the layout's views to that parent.
    // The parent itself therefore becomes the binding's root, and the lookups below search under
    // it.
    inflater.inflate(R.layout.tutor_view_home_live_zone_live_now_bottom, parent);
    // The lookups run on the parent after the views have been added, so they search everything
    // under the parent, not just the inflated bar.
    return new TutorViewHomeLiveZoneLiveNowBottomBinding(parent,
        (TextView) parent.findViewById(R.id.enterView), (LottieAnimationView) parent.findViewById(R.id.lottieView));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds a countdown layout with a FrameLayout root to its coin entrance image, rotating Lottie
 * animation, progress view and countdown text. bind resolves the four children in a fixed nested
 * order and builds the binding only when all are present. Otherwise it throws, naming the first id
 * that failed.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.ui.widget.CountdownProgressView;

public final class CoinCountdownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coinEntranceView;

  @NonNull
  public final LottieAnimationView coinRotateView;

  @NonNull
  public final CountdownProgressView countdownProgressView;

  @NonNull
  public final TextView countdownTextView;

  public CoinCountdownBinding(@NonNull FrameLayout rootView, @NonNull ImageView coinEntranceView,
      @NonNull LottieAnimationView coinRotateView,
      @NonNull CountdownProgressView countdownProgressView,
      @NonNull TextView countdownTextView) {
    this.rootView = rootView;
    this.coinEntranceView = coinEntranceView;
    this.coinRotateView = coinRotateView;
    this.countdownProgressView = countdownProgressView;
    this.countdownTextView = countdownTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinCountdownBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. When any lookup returns null, it still holds the
    // failing id for the message at the end.
    int id = ViewIds.coinEntranceView;
    ImageView coinEntranceView = ViewBindings.findChildViewById(rootView, id);
    if (coinEntranceView != null) {
      id = ViewIds.coinRotateView;
      LottieAnimationView coinRotateView = ViewBindings.findChildViewById(rootView, id);
      if (coinRotateView != null) {
        id = ViewIds.countdownProgressView;
        CountdownProgressView countdownProgressView = ViewBindings.findChildViewById(rootView, id);
        if (countdownProgressView != null) {
          id = ViewIds.countdownTextView;
          TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
          if (countdownTextView != null) {
            // The root is cast to FrameLayout only here, so a different root type fails with
            // ClassCastException even when all children exist.
            return new CoinCountdownBinding((FrameLayout) rootView, coinEntranceView, coinRotateView,
                countdownProgressView, countdownTextView);
          }
        }
      }
    }
    // Reached only through a null lookup. For example, if the rotate view is missing, id equals
    // ViewIds.coinRotateView and the last two views are never searched. getResourceName throws
    // Resources.NotFoundException for an id the resources do not know.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}

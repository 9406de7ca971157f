/*
 * Binds a reward layout with a ConstraintLayout root to its coin count text and two background
 * images. bind looks up the three children in order and throws for the first absent one.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.vallenix.tutor.live.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CoinRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinCountView;

  @NonNull
  public final ImageView contentBgView;

  @NonNull
  public final ImageView rewardResultBgView;

  public CoinRewardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinCountView,
      @NonNull ImageView contentBgView, @NonNull ImageView rewardResultBgView,
      @NonNull ConstraintLayout rewardResultContainer) {
    this.rootView = rootView;
    this.coinCountView = coinCountView;
    this.contentBgView = contentBgView;
    this.rewardResultBgView = rewardResultBgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinRewardBinding bind(@NonNull View rootView) {
    // id always names the most recent lookup, which is the one reported if it came back null.
    int id = ViewIds.coinCountView;
    TextView coinCountView = ViewBindings.findChildViewById(rootView, id);
    if (coinCountView != null) {
      id = ViewIds.contentBgView;
      ImageView contentBgView = ViewBindings.findChildViewById(rootView, id);
      if (contentBgView != null) {
        id = ViewIds.rewardResultBgView;
        ImageView rewardResultBgView = ViewBindings.findChildViewById(rootView, id);
        if (rewardResultBgView != null) {
          // No lookup is made for the result container. The root itself fills that slot, so the
          // container argument and rootView are the same object.
          return new CoinRewardBinding((ConstraintLayout) rootView, coinCountView, contentBgView, rewardResultBgView,
              (ConstraintLayout) rootView);
        }
      }
    }
    // Example: with coinCountView and contentBgView present but rewardResultBgView missing, the
    // message names ViewIds.rewardResultBgView.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}

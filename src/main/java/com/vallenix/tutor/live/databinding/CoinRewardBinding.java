package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a ConstraintLayout. The exposed children are coinCountView and the two background
 * ImageViews.
 */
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
}

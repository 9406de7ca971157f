/*
 * Exposes the views of an inflated layout with a ConstraintLayout root: a ScrollView, a view named
 * as its outer background, a LinearLayout for the list rows, a title text, a top-right logo image,
 * and a nested LiveRetryTipBinding. Each public final field is set once in the constructor.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QuizRankListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView rankListScrollContainer;

  @NonNull
  public final View rankListScrollContainerOutBg;

  @NonNull
  public final LinearLayout rankListView;

  @NonNull
  public final TextView rankTitleView;

  @NonNull
  public final ImageView rankTopRightLogoView;

  /**
   * The retry tip is held as its own binding rather than as a view, so its views are reached
   * through that binding's fields and its getRoot.
   */
  @NonNull
  public final LiveRetryTipBinding retryContainer;

  public QuizRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout liveQuizRankListContainer,
      @NonNull ScrollView rankListScrollContainer,
      @NonNull View rankListScrollContainerOutBg, @NonNull LinearLayout rankListView,
      @NonNull TextView rankTitleView, @NonNull ImageView rankTopRightLogoView,
      @NonNull LiveRetryTipBinding retryContainer) {
    this.rootView = rootView;
    this.rankListScrollContainer = rankListScrollContainer;
    this.rankListScrollContainerOutBg = rankListScrollContainerOutBg;
    this.rankListView = rankListView;
    this.rankTitleView = rankTitleView;
    this.rankTopRightLogoView = rankTopRightLogoView;
    this.retryContainer = retryContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

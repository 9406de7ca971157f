package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.module.accessories.ui.RankItemView;

/**
 * emptyViewContainer, emptyIcon, emptyText and selfItem are the only views this binding exposes.
 */
public final class RankPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  /**
   * Hiding a LinearLayout hides all its children, so toggling this container is enough for any
   * empty-state views placed inside it.
   */
  @NonNull
  public final LinearLayout emptyViewContainer;

  @NonNull
  public final RankItemView selfItem;

  public RankPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View bk,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyText,
      @NonNull LinearLayout emptyViewContainer, @NonNull RecyclerView liveRankRecyclerView,
      @NonNull TextView rankTitle, @NonNull ImageView rankToggleIcon,
      @NonNull FrameLayout rankToggleView, @NonNull RankItemView selfItem) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyViewContainer = emptyViewContainer;
    this.selfItem = selfItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

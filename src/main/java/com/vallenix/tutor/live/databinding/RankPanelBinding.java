/*
 * Wraps a layout's views in typed fields. bind looks up nine views under the root by id, in the
 * same order as the constructor's parameters after the root, casts each to its parameter type and
 * passes them in, while find stops at the first id it cannot resolve. The fields then hold the
 * empty-state views, the self item, the RecyclerView, the title text and the toggle container.
 */
package com.vallenix.tutor.live.databinding;

import androidx.viewbinding.ViewBindings;
import com.vallenix.tutor.live.R;
import com.vallenix.tutor.live.ViewIds;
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

public final class RankPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyViewContainer;

  @NonNull
  public final RankItemView selfItem;

  @NonNull
  public final RecyclerView liveRankRecyclerView;

  @NonNull
  public final TextView rankTitleView;

  @NonNull
  public final FrameLayout rankToggleView;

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
    this.liveRankRecyclerView = liveRankRecyclerView;
    this.rankTitleView = rankTitle;
    this.rankToggleView = rankToggleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Array positions are tied to the id order: v[5] comes from ViewIds.rankTitleView and fills
   * rankTitle, while ViewIds.selfItemView is last, so v[8] becomes selfItem although that field is
   * declared earlier. Reordering the ids without the casts gives a ClassCastException or a wrong
   * binding, and a root that is not a ConstraintLayout also throws ClassCastException.
   */
  public static RankPanelBinding bind(View rootView) {
    View[] v = find(rootView, R.id.bk, ViewIds.emptyIconView, ViewIds.emptyTextView, ViewIds.emptyViewContainer,
        ViewIds.liveRankRecyclerView, ViewIds.rankTitleView, ViewIds.rankToggleIcon, ViewIds.rankToggleView,
        ViewIds.selfItemView);
    return new RankPanelBinding((ConstraintLayout) rootView, v[0], (ImageView) v[1], (TextView) v[2],
        (LinearLayout) v[3], (RecyclerView) v[4], (TextView) v[5], (ImageView) v[6], (FrameLayout) v[7],
        (RankItemView) v[8]);
  }

    /** Finds each view by its id; a missing one is named in the exception. */
    private static View[] find(View rootView, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Throwing on the first gap leaves later ids unchecked, so each call reports at
                // most one missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }
}

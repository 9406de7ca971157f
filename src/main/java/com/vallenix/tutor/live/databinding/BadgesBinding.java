/*
 * Holds typed references to a badges layout whose root is a LinearLayout. bind resolves the
 * children once from the inflated tree. find looks up four ids and stops at the first absent one
 * with a NullPointerException. bind then casts the results by array position into the constructor.
 * The fields keep the container and the toggle frame beside the root, but bind still requires the
 * title and icon to exist.
 */
package com.vallenix.tutor.live.databinding;

import androidx.viewbinding.ViewBindings;
import com.vallenix.tutor.live.ViewIds;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BadgesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout badgesContainer;

  @NonNull
  public final FrameLayout badgesToggleView;

  public BadgesBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeTitleView,
      @NonNull LinearLayout badgesContainer, @NonNull ImageView badgesToggleIcon,
      @NonNull FrameLayout badgesToggleView) {
    this.rootView = rootView;
    this.badgesContainer = badgesContainer;
    this.badgesToggleView = badgesToggleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BadgesBinding bind(View rootView) {
    // The order of the ids fixes the index each cast below relies on: v[0] is the title, v[1] the
    // container, v[2] the icon and v[3] the toggle frame.
    View[] v = find(rootView, ViewIds.badgeTitleView, ViewIds.badgesContainer, ViewIds.badgesToggleIcon, ViewIds.badgesToggleView);
    // rootView itself is cast to LinearLayout, so a root of any other type throws
    // ClassCastException even when all four children were found.
    return new BadgesBinding((LinearLayout) rootView, (TextView) v[0], (LinearLayout) v[1], (ImageView) v[2],
        (FrameLayout) v[3]);
  }

    /** Finds each view by its id; a missing one is named in the exception. */
    private static View[] find(View rootView, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Later ids are never searched once one lookup fails, so only the first missing view
            // is reported.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }
}

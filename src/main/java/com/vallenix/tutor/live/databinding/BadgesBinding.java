package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and badgesContainer are both LinearLayouts but separate fields. getRoot returns
 * rootView, never badgesContainer.
 */
public final class BadgesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout badgesContainer;

  public BadgesBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeTitleView,
      @NonNull LinearLayout badgesContainer, @NonNull ImageView badgesToggleIcon,
      @NonNull FrameLayout badgesToggleView) {
    this.rootView = rootView;
    this.badgesContainer = badgesContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

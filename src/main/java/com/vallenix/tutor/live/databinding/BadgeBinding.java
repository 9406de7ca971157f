/*
 * Keeps typed handles to the views of one inflated layout, a ConstraintLayout root with a badge
 * image and a desc text; the constructor sets each final field once and getRoot returns that root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BadgeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView desc;

  public BadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeIcon,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.desc = desc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

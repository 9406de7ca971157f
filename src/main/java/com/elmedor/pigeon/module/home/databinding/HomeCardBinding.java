/*
 * Holds typed references to the views of a home card layout: a container FrameLayout, a title, a
 * subtitle and an icon. getRoot returns the root so the caller can attach the card to a parent.
 * The constructor does no lookup and no null check; nullness is only declared through the @NonNull
 * annotations.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView iconView;

  public HomeCardBinding(@NonNull View rootView, @NonNull FrameLayout containerLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout infoLayout, @NonNull View averageDotView,
      @NonNull ImageView starIconView, @NonNull TextView favoriteCountView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

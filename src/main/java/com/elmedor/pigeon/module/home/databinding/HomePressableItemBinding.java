/*
 * Holds the root, a PressableTextView action button and title, subtitle and price texts for a
 * pressable item, all as public final fields. The class neither looks up views nor binds data.
 * Callers set text and click handling on these fields, and getRoot returns the view to insert into
 * a parent.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class HomePressableItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PressableTextView actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView priceView;

  public HomePressableItemBinding(@NonNull View rootView,
      @NonNull PressableTextView actionButton, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

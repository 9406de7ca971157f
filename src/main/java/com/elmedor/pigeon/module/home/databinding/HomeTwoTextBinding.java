/*
 * Holds the root and the title and subtitle TextViews of a two-line text layout. getRoot returns
 * the root. The constructor stores its arguments as given; nullness is declared through @NonNull
 * but not checked.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeTwoTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public HomeTwoTextBinding(@NonNull View rootView, @NonNull TextView labelView,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

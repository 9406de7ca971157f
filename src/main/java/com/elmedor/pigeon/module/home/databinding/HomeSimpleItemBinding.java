/*
 * Holds the root, a title TextView and an ImageView icon for a simple item. The constructor stores
 * them as given with no lookup or check, and getRoot returns the root for attaching to a parent.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeSimpleItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  public HomeSimpleItemBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

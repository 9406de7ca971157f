/*
 * Exposes the root and a title TextView for a single-text layout. getRoot returns that root, and
 * the constructor stores its arguments without any lookup or null check.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeSingleTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleView;

  public HomeSingleTextBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

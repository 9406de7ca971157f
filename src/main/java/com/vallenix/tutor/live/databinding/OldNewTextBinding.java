/*
 * Pairs two TextView instances, one named old and one new, under a root typed only as View. The
 * constructor stores all three as given, and getRoot returns the root.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OldNewTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView newView;

  @NonNull
  public final TextView oldView;

  public OldNewTextBinding(@NonNull View rootView, @NonNull TextView newView,
      @NonNull TextView oldView) {
    this.rootView = rootView;
    this.newView = newView;
    this.oldView = oldView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Wraps a layout whose root is itself a LiveBrowserView. bind does no child lookups; it only casts
 * the given view, so any other view type throws ClassCastException.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.h5.LiveBrowserView;

public final class LiveBrowserBinding implements ViewBinding {
  @NonNull
  public final LiveBrowserView rootView;

  public LiveBrowserBinding(@NonNull LiveBrowserView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBrowserBinding bind(@NonNull View rootView) {
    return new LiveBrowserBinding((LiveBrowserView) rootView);
  }
}

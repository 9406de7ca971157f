/*
 * Binds an inflated layout with a plain View root, a noMoreText TextView and a refreshProgress
 * ProgressBar, each set once in the constructor and exposed as a public final field for the caller
 * to show or hide.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RefreshFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView noMoreText;

  @NonNull
  public final ProgressBar refreshProgress;

  public RefreshFooterBinding(@NonNull View rootView, @NonNull TextView noMoreText,
      @NonNull ProgressBar refreshProgress) {
    this.rootView = rootView;
    this.noMoreText = noMoreText;
    this.refreshProgress = refreshProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds the root, an ImageView and a HomeIntroductionView for the introduction layout. getRoot
 * passes the root out so the caller can attach or display it. The constructor stores the views as
 * given without checking them.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.home.ui.banner.HomeIntroductionView;

public final class HomeIntroductionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HomeIntroductionView introductionView;

  public HomeIntroductionBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull HomeIntroductionView introductionView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.introductionView = introductionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

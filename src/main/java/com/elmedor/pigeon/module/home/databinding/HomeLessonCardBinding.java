/*
 * Holds typed references to the views of a lesson card: title, name, price and status texts, a
 * badge FrameLayout and a HomeLessonItemBottomView footer. Callers read and update the card
 * through these public final fields. getRoot returns the view to add to a parent. No view is
 * looked up here, so the caller must build the binding from views it has already found.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.home.ui.HomeLessonItemBottomView;

public final class HomeLessonCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HomeLessonItemBottomView bottomView;

  @NonNull
  public final TextView titleView;

  /**
   * Declared as an AppCompatTextView while the other text fields are plain TextViews, so
   * AppCompat-specific text features are available through this field only.
   */
  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final TextView statusView;

  public HomeLessonCardBinding(@NonNull View rootView,
      @NonNull HomeLessonItemBottomView bottomView, @NonNull View topView,
      @NonNull TextView titleView, @NonNull AppCompatTextView nameView, @NonNull View infoView,
      @NonNull TextView priceView, @NonNull View iconView, @NonNull FrameLayout badgeLayout,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.titleView = titleView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.badgeLayout = badgeLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

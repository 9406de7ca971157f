/*
 * Holds typed references to the views of a lesson list item. These are name, price and status
 * texts, a LessonCouponItemView, a HomeLessonTagsView, a BCLessonItemTeachersView and a
 * HomeLessonItemBottomView footer. All fields are public and final, so a binding keeps pointing at
 * the same views for its whole lifetime and only their contents change. getRoot returns the item's
 * root view.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.home.ui.HomeLessonItemBottomView;
import com.elmedor.pigeon.module.home.ui.HomeLessonTagsView;
import com.elmedor.pigeon.module.lesson.base.ui.BCLessonItemTeachersView;
import com.elmedor.pigeon.module.lesson.base.ui.LessonCouponItemView;

public final class HomeLessonItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * HomeLessonCardBinding uses the same footer type, so code that fills this footer can serve both
   * layouts.
   */
  @NonNull
  public final HomeLessonItemBottomView bottomView;

  @NonNull
  public final LessonCouponItemView couponView;

  @NonNull
  public final TextView priceView;

  /**
   * An AppCompatTextView, unlike the plain TextViews used for price and status.
   */
  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final HomeLessonTagsView tagsView;

  @NonNull
  public final BCLessonItemTeachersView teachersView;

  @NonNull
  public final TextView statusView;

  public HomeLessonItemBinding(@NonNull View rootView,
      @NonNull HomeLessonItemBottomView bottomView, @NonNull LessonCouponItemView couponView,
      @NonNull TextView priceView, @NonNull AppCompatTextView nameView, @NonNull View productIdView,
      @NonNull HomeLessonTagsView tagsView, @NonNull BCLessonItemTeachersView teachersView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.couponView = couponView;
    this.priceView = priceView;
    this.nameView = nameView;
    this.tagsView = tagsView;
    this.teachersView = teachersView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

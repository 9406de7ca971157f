/*
 * Supplies the coupon lesson list screen to the mediator: the fragment class to instantiate, and
 * an argument bundle holding the coupon id, a transparent status bar flag and the current user's
 * grade.
 */
package com.elmedor.pigeon.module.lessonlist.support;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.android.mediator.Mediator;
import com.elmedor.android.mediator.lessonlist.LessonListProvider;
import com.elmedor.pigeon.infra.model.user.Grade;
import com.elmedor.pigeon.module.lessonlist.coupon.CouponLessonListFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 优惠券课程列表路由协议提供者类
 *
 */
public final class CouponLessonListRouter implements LessonListProvider {
  @Override
  @NotNull
  public Class<? extends Fragment> getFragmentClass() {
    return CouponLessonListFragment.class;
  }

  @Override
  @NotNull
  public Bundle buildArgs(int couponId) {
    // The grade is read when the arguments are built, so the fragment gets the grade the user
    // service holds at navigation time.
    Grade grade = Mediator.userService().getGrade();
    Bundle bundle = new Bundle();
    bundle.putInt(CouponLessonListFragment.ARG_COUPON_ID, couponId);
    bundle.putBoolean("activity_transparent_status_bar", true);
    bundle.putSerializable("com.vallenix.tutor.constant.grade", grade);
    return bundle;
  }
}

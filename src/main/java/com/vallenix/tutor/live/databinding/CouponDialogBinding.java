/*
 * Exposes the views of an inflated layout rooted in a FrameLayout: a bg view, a content
 * ConstraintLayout, countdown, coupon, name and title texts, and a teacherAvatar image. The
 * constructor assigns each public final field once, and getRoot hands back the FrameLayout.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CouponDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView title;

  /**
   * Several neighbouring parameters share a type, such as countdown and coupon, so swapping two
   * TextView arguments still compiles but binds each field to the wrong view.
   */
  public CouponDialogBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull ImageView closeIcon, @NonNull ImageView contentBg,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView countdown,
      @NonNull TextView coupon, @NonNull ImageView descBg, @NonNull TextView descView,
      @NonNull View guide, @NonNull TextView leanMoreBtn, @NonNull TextView name,
      @NonNull ImageView teacherAvatar, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.contentContainer = contentContainer;
    this.countdown = countdown;
    this.coupon = coupon;
    this.name = name;
    this.teacherAvatar = teacherAvatar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Uses one binding type for two different layouts and records in variant which one was bound. The
 * two constructors accept different view types, so containerView and avatarView are declared as
 * Object. For variant 0 they hold a HomeClassSpaceAvatarContainer and an ImageView. For variant 1
 * they hold an OrderPricePayNowView and a plain View. Callers must check variant before casting
 * either field.
 */
package com.elmedor.pigeon.module.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.home.ui.classsapce.HomeClassSpaceAvatarContainer;
import com.elmedor.pigeon.module.order.ui.OrderPricePayNowView;

public final class HomeClassSpaceBinding implements ViewBinding {
  // Which layout this binding was built for: 0 for the class space one, 1 for the pay-now one.
  public final int variant;

  @NonNull
  public final View rootView;

  /**
   * Declared as Object because its runtime class depends on variant; casting it to the class used
   * by the other layout throws ClassCastException.
   */
  @NonNull
  public final Object containerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View dividerView;

  /**
   * The same rule applies here: this is an ImageView for variant 0 but may be any View for variant
   * 1.
   */
  @NonNull
  public final Object avatarView;

  @NonNull
  public final TextView seeAllView;

  /**
   * Builds the variant 1 binding; the pay-now view is stored in containerView rather than in a
   * field of its own.
   */
  public HomeClassSpaceBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull OrderPricePayNowView payNowView,
      @NonNull View dividerView, @NonNull View avatarView, @NonNull TextView seeAllView) {
    this.variant = 1;
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.containerView = payNowView;
    this.dividerView = dividerView;
    this.avatarView = avatarView;
    this.seeAllView = seeAllView;
  }

  /**
   * Builds the variant 0 binding with the class space avatar container and an ImageView avatar.
   */
  public HomeClassSpaceBinding(@NonNull View rootView,
      @NonNull HomeClassSpaceAvatarContainer containerView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull View dividerView, @NonNull ImageView avatarView,
      @NonNull TextView seeAllView) {
    this.variant = 0;
    this.rootView = rootView;
    this.containerView = containerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.avatarView = avatarView;
    this.seeAllView = seeAllView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches return the same rootView, so getRoot gives the same result for either variant.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}

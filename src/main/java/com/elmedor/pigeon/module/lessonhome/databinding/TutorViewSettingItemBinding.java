/*
 * Wraps the four views of one settings row, which the caller has already found and passes in. The
 * constructor does no lookup, and getRoot returns the row's LinearLayout.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one settings row (tutor_view_setting_item).
 */
public final class TutorViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView settingDescView;
  @NonNull
  public final ImageView settingRightArrow;
  @NonNull
  public final TextView settingTitleView;

  /**
   * Public, unlike a bind-by-lookup factory: whoever creates this must supply all four views.
   */
  public TutorViewSettingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView settingDescView,
      @NonNull ImageView settingRightArrow, @NonNull TextView settingTitleView) {
    this.rootView = rootView;
    this.settingDescView = settingDescView;
    this.settingRightArrow = settingRightArrow;
    this.settingTitleView = settingTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Styling helpers that derive a tag's look from one color int. applyTagStyle sets the text color
 * and a rounded background. createGradientBackground fades from a shifted version of the color
 * down to the std transparent resource color.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.elmedor.android.common.util.AppContext;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewColors;
import com.elmedor.android.common.util.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public final class TagStyleHelper {
  public static final void applyTagStyle(@NotNull TextView textView, int i) {
    textView.setTextColor(i);
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(0);
    // The corner radius is 2 dp converted to pixels, for example 6 px at density 3.0.
    gradientDrawable.setCornerRadius(AppContext.getApplicationContext().getResources().getDisplayMetrics().density * 2.0f);
    // The fill is the text color plus a fixed integer constant, computed in int arithmetic.
    gradientDrawable.setColor(ColorStateList.valueOf(i + 436207616));
    textView.setBackground(gradientDrawable);
  }

  @NotNull
  public static final GradientDrawable createGradientBackground(int i) {
    // The top stop adds a different fixed constant to the input color, and the bottom stop comes
    // from a color resource.
    return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{i + 335544320, ResourceUtils.getColor(LessonOverviewColors.tutor_color_std_transparent)});
  }
}

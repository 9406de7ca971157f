/*
 * Drives the reward dialog's animation from one animated float. Each frame rotates one image,
 * springs the root layout's scale in during the first stretch of values, and sets the star icon's
 * alpha on a repeating 20-unit cycle.
 */
package com.elmedor.pigeon.module.reward.dialog;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RewardAnimatorUpdateListener
    implements ValueAnimator.AnimatorUpdateListener {
  public final ImageView rotatingImage;

  public final RewardDialog dialog;

  public final ConstraintLayout rootLayout;

  public final ImageView starIcon;

  public RewardAnimatorUpdateListener(ImageView rotatingImage, RewardDialog dialog, ConstraintLayout rootLayout, ImageView starIcon) {
    this.rotatingImage = rotatingImage;
    this.dialog = dialog;
    this.rootLayout = rootLayout;
    this.starIcon = starIcon;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    float value = ((Float) animation.getAnimatedValue()).floatValue();
    // This gives 2.5 degrees per unit, so the 0 to 72 range that RewardDialog animates over makes
    // a half turn.
    rotatingImage.setRotation((180 * value) / 72f);
    // [0, 4] 弹性缩放
    if (value <= 4.0f) {
      float t = value / 4;
      // A damped sine on t in [0,1]: at t=0 it gives 1 + 1·sin(-π/2) = 0, so the layout starts at
      // zero size, overshoots past 1, and settles near 1 as 2^(-10t) decays to about 0.001.
      rootLayout.setScaleX((float) (1.0d + (Math.pow(2.0d, (-10.0d) * t) * Math.sin((((t - 0.1125f) * 6.283185307179586d) / 0.45f)))));
      rootLayout.setScaleY((float) (1.0d + (Math.pow(2.0d, (-10.0d) * t) * Math.sin((((t - 0.1125f) * 6.283185307179586d) / 0.45f)))));
    }
    // 每 20 为一个周期，周期内 [4, 9) 区间改变星星透明度
    int turn = (int) value;
    int loopStart = ((int) value) % 20;
    // baseValue is 4 plus the start of the current 20-unit block. At value 6 the base is 4, so
    // alpha is (6-4)/4 = 0.5. At value 26 the base is 24, and because the value is above 8 alpha
    // is 2·0.5/4+0.5 = 0.75. Below 4 the star is hidden, and outside [4,9) of a block it is fully
    // opaque.
    int baseValue = 4 + (turn - loopStart);
    float v = value < 4.0f ? 0.0f
        : (4 <= loopStart && loopStart < 9) ? (
            value <= 8.0f ? (value - baseValue) / 4
                : (value - baseValue) * 0.5f / 4 + 0.5f
        ) : 1.0f;
    starIcon.setAlpha(v);
  }
}

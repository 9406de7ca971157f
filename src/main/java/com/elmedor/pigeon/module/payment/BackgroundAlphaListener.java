/*
 * Animator update listener that paints a view's background black with the animated alpha, so the
 * view's backdrop fades in or out.
 */
package com.elmedor.pigeon.module.payment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

public final class BackgroundAlphaListener implements ValueAnimator.AnimatorUpdateListener {
   public final View targetView;

   public BackgroundAlphaListener(View targetView) {
      this.targetView = targetView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator it) {
      // The animator must produce Integer values, as ValueAnimator.ofInt does; Color.argb takes
      // alpha from 0 to 255.
      int alpha = ((Integer)it.getAnimatedValue()).intValue();
      this.targetView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
   }
}

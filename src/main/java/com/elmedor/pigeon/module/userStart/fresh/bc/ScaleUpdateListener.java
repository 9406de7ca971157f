/*
 * Per-frame handler that fades and shrinks the dialog: it reads the animator's value and applies
 * its complement to the overlay alpha and the card scale.
 */
package com.elmedor.pigeon.module.userStart.fresh.bc;

import com.elmedor.pigeon.module.userStart.fresh.bcdialog.BCFreshUserDialog;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final ValueAnimator animator;
   public final BCFreshUserDialog dialog;

   public ScaleUpdateListener(ValueAnimator animator, BCFreshUserDialog dialog) {
      super();
      this.animator = animator;
      this.dialog = dialog;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator updated) {
      float progress = (Float) this.animator.getAnimatedValue();
      View overlayView = this.dialog.binding.overlayView;
      // At progress 0.25 the overlay alpha and both scales become 0.75, and at 1 the card is
      // scaled to zero and the overlay is transparent.
      float remaining = 1 - progress;
      overlayView.setAlpha(remaining);
      this.dialog.binding.card.setScaleX(remaining);
      this.dialog.binding.card.setScaleY(remaining);
   }

}

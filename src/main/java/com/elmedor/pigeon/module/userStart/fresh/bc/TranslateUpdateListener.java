/*
 * Per-frame handler for the entrance animation: the overlay alpha follows progress while the card
 * slides up from one full card height below its place.
 */
package com.elmedor.pigeon.module.userStart.fresh.bc;

import com.elmedor.pigeon.module.userStart.fresh.bcdialog.BCFreshUserDialog;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public final class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final ValueAnimator animator;
   public final BCFreshUserDialog dialog;

   public TranslateUpdateListener(ValueAnimator animator, BCFreshUserDialog dialog) {
      super();
      this.animator = animator;
      this.dialog = dialog;
   }

   @Override
   public final void onAnimationUpdate(@NotNull ValueAnimator updated) {
      float progress = (Float) this.animator.getAnimatedValue();
      this.dialog.binding.overlayView.setAlpha(progress);
      ViewGroup card = this.dialog.binding.card;
      // The offset is (1 - progress) × height: a 400 px card at progress 0.25 sits 300 px down,
      // and at 1 it sits at 0.
      card.setTranslationY((1 - progress) * card.getHeight());
   }

}

/*
 * Starts the dialog's entrance animation: a 300 ms animator from 0 to 1 whose frames
 * TranslateUpdateListener turns into an overlay fade-in and a card slide.
 */
package com.elmedor.pigeon.module.userStart.fresh.bc;

import com.elmedor.pigeon.module.userStart.fresh.bcdialog.BCFreshUserDialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class ShowAnimationRunnable implements Runnable {
   public final BCFreshUserDialog dialog;

   public ShowAnimationRunnable(View view, BCFreshUserDialog dialog) {
      super();
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      // Listeners are removed before cancelling, so the previous animator's end callbacks do not
      // fire during the cancel.
      Animator previous = this.dialog.animator;
      if (previous != null) {
         previous.removeAllListeners();
      }

      previous = this.dialog.animator;
      if (previous != null) {
         previous.cancel();
      }

      ValueAnimator showAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
      showAnimator.setDuration(300L);
      showAnimator.addUpdateListener(new TranslateUpdateListener(showAnimator, this.dialog));
      showAnimator.start();
      // Stored on the dialog so the next run can cancel it.
      this.dialog.animator = showAnimator;
   }

}

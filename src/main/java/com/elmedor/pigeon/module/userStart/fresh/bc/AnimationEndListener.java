/*
 * Adapts a no-argument callback to Animator.AnimatorListener and runs it only when the animation
 * ends. Cancel, repeat and start are ignored, although a cancelled animator also reports an end,
 * so the callback runs in that case too.
 */
package com.elmedor.pigeon.module.userStart.fresh.bc;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class AnimationEndListener implements Animator.AnimatorListener {
   public final Function0 callback;

   public AnimationEndListener(Function0 callback) {
      super();
      this.callback = callback;
   }

   @Override
   public void onAnimationCancel(@NotNull Animator animator) {
   }

   @Override
   public void onAnimationEnd(@NotNull Animator animator) {
      this.callback.invoke();
   }

   @Override
   public void onAnimationRepeat(@NotNull Animator animator) {
   }

   @Override
   public void onAnimationStart(@NotNull Animator animator) {
   }

}

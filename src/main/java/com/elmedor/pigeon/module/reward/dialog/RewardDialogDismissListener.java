/*
 * When the dialog is dismissed, cancels its running animator so frame updates stop reaching the
 * views. Nothing happens if the animator field is null because no animation was ever started.
 */
package com.elmedor.pigeon.module.reward.dialog;

import android.animation.ValueAnimator;
import android.content.DialogInterface;

public final class RewardDialogDismissListener implements DialogInterface.OnDismissListener {
  public final RewardDialog dialog;

  public RewardDialogDismissListener(RewardDialog rewardDialog) {
    this.dialog = rewardDialog;
  }

  @Override
  public final void onDismiss(DialogInterface it) {
    ValueAnimator animator = dialog.animator;
    if (animator != null) {
      animator.cancel();
    }
  }
}

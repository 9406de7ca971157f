/*
 * Dismisses its RewardDialog when the observed lifecycle reaches ON_DESTROY. RewardDialog
 * registers one on its host activity so the dialog does not outlive it.
 */
package com.elmedor.pigeon.module.reward.dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 宿主销毁时关闭奖励弹窗
 */
public final class RewardDialogDestroyObserver implements LifecycleObserver {
    public final RewardDialog dialog;

    public RewardDialogDestroyObserver(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        dialog.dismiss();
    }
}

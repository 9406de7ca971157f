/*
 * Runnable that either dismisses a dialog (mode 0) or, for any other mode, makes the top divider
 * of an AI career result fragment visible.
 */
package com.payu.ui.view.customViews;

import android.app.Dialog;

import com.elmedor.pigeon.module.ai.career.databinding.CareerResultBinding;
import com.elmedor.pigeon.module.ai.career.result.AiCareerResultFragment;

public final class DismissOrShowRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DismissOrShowRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((Dialog) target).dismiss();
                return;
            default:
                CareerResultBinding careerResultBinding = ((AiCareerResultFragment) target).binding;
                // When binding is null the run does nothing. Otherwise the divider gets visibility
                // 0, which is View.VISIBLE.
                if (careerResultBinding == null) {
                    return;
                }
                careerResultBinding.topDivider.setVisibility(0);
                return;
        }
    }
}

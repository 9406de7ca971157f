/*
 * Shared Runnable whose kind field selects one of three actions and whose target is cast to the
 * type that action needs. Kind 0 empties the sign-in reward list. The other kinds pass the target
 * on to other calls.
 */
package com.vallenix.tutor.live.module.signin.ui;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.utils.ViewUtils$applyLoopingAnimatedVectorDrawable$1;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SignInRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SignInRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects which of the shared actions runs on the target
        switch (this.kind) {
            case 0:
                // Resets the selection to 0, empties the list and then notifies. The notify comes
                // last so that observers see the list already empty.
                BcSignInAdapter rewardAdapter = ((BcSignInView) this.target).getRewardAdapter();
                List emptyList = CollectionsKt.emptyList();
                rewardAdapter.selectedPosition = 0;
                rewardAdapter.items.clear();
                rewardAdapter.items.addAll(emptyList);
                rewardAdapter.notifyDataSetChanged();
                return;
            case 1:
                // Kind 1 needs the target to be a Function0, or the cast throws
                // ClassCastException.
                PayUCheckoutPro.d((Function0) this.target);
                return;
            default:
                // Any other kind casts the target to this drawable type and passes it on.
                androidx.vectordrawable.graphics.drawable.c drawable = (androidx.vectordrawable.graphics.drawable.c) this.target;
                ViewUtils$applyLoopingAnimatedVectorDrawable$1.a(drawable);
                return;
        }
    }
}

/*
 * Shared click listener whose kind field picks the action and whose target is cast to the type
 * that action needs. A target of the wrong type throws ClassCastException on the first click.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.view.View;

import com.payu.ui.model.widgets.ViewToolTip;

public final class SignInClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SignInClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 tells the host about the close first. It then queues the adapter reset,
                // which runs on a later pass of the view's message loop.
                BcSignInView bcSignInView = (BcSignInView) this.target;
                bcSignInView.host.onCloseClick();
                bcSignInView.getHandler().post(new SignInRunnable(bcSignInView, 0));
                return;
            default:
                // Any kind other than 0 hands the target and the clicked view to this call.
                ViewToolTip.Companion.TooltipView.b((ViewToolTip.Companion.TooltipView) this.target, view);
                return;
        }
    }
}

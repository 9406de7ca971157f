/*
 * Click listener whose action depends on kind, so one class can serve different targets.
 */
package com.vallenix.tutor.live.module.enterroomflow.ui;

import android.view.View;

import com.vallenix.tutor.live.module.enterroomflow.IEnterRoomFlowDelegate;
import com.elmedor.pigeon.module.userStart.login.ForgotPasswordFragment;

public final class EnterRoomFlowClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public EnterRoomFlowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }


    @Override
    public final void onClick(View view) {
        switch (kind){
            // Kind 0 needs an EnterRoomFlowView target and forwards to its delegate's
            // onBackRoomClick, doing nothing without a delegate. Any other kind casts the target
            // to ForgotPasswordFragment and passes it, with the clicked view, to onViewClick.
            case 0:
                IEnterRoomFlowDelegate delegate = ((EnterRoomFlowView) target).delegate;
                if (delegate != null) {
                    delegate.onBackRoomClick();
                }
                break;
            default:
                ForgotPasswordFragment.onViewClick((ForgotPasswordFragment) target, view);
        }
    }
}

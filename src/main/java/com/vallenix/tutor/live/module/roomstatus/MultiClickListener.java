/*
 * Shares one click listener across unrelated targets, and the type code given at construction
 * decides both how the target is cast and what a click does. Code 0 forwards to a
 * ViewEventListener, and code 1 sets the s value of the target's c to true. Any other code runs
 * the forgot-password submit path: hide the error, validate the input and then the entered phone,
 * show a sending-code loading state, and hand a ForgotPasswordSendOtp to kotlinx.coroutines.e.c
 * with the fragment's lifecycle scope. A target whose type does not match its code fails with
 * ClassCastException on click.
 */
package com.vallenix.tutor.live.module.roomstatus;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.vallenix.tutor.live.helper.ViewEventListener;
import com.payu.ui.view.customViews.r;
import com.payu.ui.viewmodel.t;
import com.elmedor.pigeon.R;
import com.elmedor.pigeon.module.userStart.login.ForgotPasswordFragment;
import com.elmedor.pigeon.module.userStart.login.ForgotPasswordSendOtp;

public final class MultiClickListener implements View.OnClickListener {

    public final int type;

    public final Object target;

    public MultiClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ViewEventListener viewEventListener = (ViewEventListener) this.target;
                if (viewEventListener != null) {
                    viewEventListener.handleClick();
                    return;
                }
                return;
            case 1:
                t viewModel = ((r) this.target).c;
                if (viewModel != null) {
                    viewModel.s.setValue(Boolean.TRUE);
                    return;
                }
                return;
            default:
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) this.target;
                ForgotPasswordFragment.Companion companion = ForgotPasswordFragment.Companion;
                // The error view becomes INVISIBLE rather than GONE, so it keeps its space and the
                // form does not shift when validation runs again.
                forgotPasswordFragment.getBinding().errorView.setVisibility(4);
                if (ForgotPasswordFragment.isInputValid$default(forgotPasswordFragment, null, null, null, 7)) {
                    String phone = forgotPasswordFragment.getBinding().phoneInput.getText().toString();
                    // The phone text is checked on its own only after the first check passes; if
                    // either check fails, the click just returns with no loading shown.
                    if (ForgotPasswordFragment.isInputValid$default(forgotPasswordFragment, phone, null, null, 6)) {
                        forgotPasswordFragment.showLoading(R.string.tutor_sending_sms_code);
                        kotlinx.coroutines.e.c(LifecycleOwnerKt.getLifecycleScope(forgotPasswordFragment), null, null,
                                new ForgotPasswordSendOtp(forgotPasswordFragment, phone, null), 3, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

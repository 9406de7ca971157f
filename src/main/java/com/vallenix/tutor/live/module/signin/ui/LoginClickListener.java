/*
 * Handles two clicks picked by kind. Kind 0 passes a reward item's action click to its callbacks,
 * and any other kind sends a login view's phone number to its back-click function.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.view.View;

import com.elmedor.pigeon.module.userStart.login.ui.LiveLoginView;
import com.elmedor.pigeon.module.userStart.login.ui.OtpLoginView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a SignInRewardViewHolder for kind 0 and a LiveLoginView for any other kind, or the
     * cast throws ClassCastException.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SignInRewardViewHolder) this.target).callbacks.onActionClick();
                return;
            default:
                OtpLoginView otpLoginView = (LiveLoginView) this.target;
                String phoneNumber = otpLoginView.getPhoneNumber();
                // Nothing happens unless both the phone number and the back-click function are
                // non-null.
                if (phoneNumber != null) {
                    Function1<String, Unit> backClickListener$pigeon_onlineRelease = otpLoginView.getBackClickListener$pigeon_onlineRelease();
                    if (backClickListener$pigeon_onlineRelease != null) {
                        backClickListener$pigeon_onlineRelease.invoke(phoneNumber);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public LoginClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

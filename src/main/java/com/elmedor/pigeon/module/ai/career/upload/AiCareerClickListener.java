package com.elmedor.pigeon.module.ai.career.upload;

import android.view.View;

import com.elmedor.pigeon.module.userStart.login.ui.NormalLoginView;
import com.elmedor.pigeon.module.userStart.login.ui.OtpLoginView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared click listener: kind 0 treats target as an AiCareerUploadFragment, and any other kind
 * treats it as a NormalLoginView.
 */
public final class AiCareerClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AiCareerUploadFragment fragment = (AiCareerUploadFragment) this.target;
                int i = AiCareerUploadFragment.defaultIndex;
                CareerUploadViewModel viewModel = fragment.getViewModel();
                // For kind 0, the click is handed straight to the upload view model.
                viewModel.onUploadClick();
                return;
            default:
                OtpLoginView otpLoginView = (NormalLoginView) this.target;
                int i2 = NormalLoginView.initMarker;
                String phoneNumber = otpLoginView.getPhoneNumber();
                // The back listener gets the phone number only when both the number and the
                // listener are non-null. Otherwise the click does nothing.
                if (phoneNumber != null) {
                    Function1<String, Unit> backClickListener = otpLoginView.getBackClickListener$pigeon_onlineRelease();
                    if (backClickListener != null) {
                        backClickListener.invoke(phoneNumber);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * kind and target must match; otherwise the cast in onClick throws ClassCastException.
     */
    public AiCareerClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

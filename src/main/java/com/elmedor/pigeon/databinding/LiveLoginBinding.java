/*
 * Groups the eight views of the live login sheet. They come either through the constructor or
 * through bind, which looks each child up by id under a given root. The sheet uses the same OTP
 * fetch and OTP login panel types as FragmentLoginBinding.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.module.userStart.login.ui.NormalLoginView;
import com.elmedor.pigeon.module.userStart.login.ui.NormalOtpFetchView;

/** Binding of live_login, bound by hand in LiveLoginFragment. */
public final class LiveLoginBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final View root;
    @NonNull public final View closeBtn;
    @NonNull public final FrameLayout contentContainer;
    @NonNull public final NormalOtpFetchView otpFetchContainer;
    @NonNull public final NormalLoginView otpLoginContainer;
    @NonNull public final View footerContainer;
    @NonNull public final TextView agreementDesc;
    @NonNull public final TextView continueButton;

    public LiveLoginBinding(@NonNull View root, @NonNull View closeBtn, @NonNull FrameLayout contentContainer,
            @NonNull NormalOtpFetchView otpFetchContainer, @NonNull NormalLoginView otpLoginContainer,
            @NonNull View footerContainer, @NonNull TextView agreementDesc, @NonNull TextView continueButton) {
        this.root = root;
        this.closeBtn = closeBtn;
        this.contentContainer = contentContainer;
        this.otpFetchContainer = otpFetchContainer;
        this.otpLoginContainer = otpLoginContainer;
        this.footerContainer = footerContainer;
        this.agreementDesc = agreementDesc;
        this.continueButton = continueButton;
    }

    @NonNull
    public static LiveLoginBinding bind(@NonNull View root) {
        // findViewById searches root and its descendants and yields null for an id the layout
        // lacks. That null goes into the field unchecked, so the layout must carry all seven ids.
        // Each result is cast to its parameter type, so a view of the wrong type throws
        // ClassCastException here.
        return new LiveLoginBinding(root, root.findViewById(R.id.closeBtn), root.findViewById(R.id.contentContainer),
                root.findViewById(R.id.otpFetchContainer), root.findViewById(R.id.otpLoginContainer),
                root.findViewById(R.id.footerContainer), root.findViewById(R.id.agreementDesc),
                root.findViewById(R.id.continueButton));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

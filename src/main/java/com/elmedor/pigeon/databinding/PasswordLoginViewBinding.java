/*
 * Holds the password login panel's root and five children passed in by hand: InputBar fields for
 * phone number and password, a pressable login text, a forgotten-password text and an error hint.
 * getRoot returns that same root as a plain View.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.widget.business.InputBar;

/** Binding of password_login_view, bound by hand in PasswordLoginView. */
public final class PasswordLoginViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView errorHintView;
    @NonNull
    public final TextView forgottenPasswordView;
    @NonNull
    public final PressableTextView loginButton;
    @NonNull
    public final InputBar passwordView;
    @NonNull
    public final InputBar phoneNumberView;

    /**
     * passwordView and phoneNumberView are both InputBar, so passing them in the wrong order
     * compiles and swaps the two inputs.
     */
    public PasswordLoginViewBinding(@NonNull View root, @NonNull TextView errorHintView, @NonNull TextView forgottenPasswordView,
            @NonNull PressableTextView loginButton, @NonNull InputBar passwordView, @NonNull InputBar phoneNumberView) {
        this.root = root;
        this.errorHintView = errorHintView;
        this.forgottenPasswordView = forgottenPasswordView;
        this.loginButton = loginButton;
        this.passwordView = passwordView;
        this.phoneNumberView = phoneNumberView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

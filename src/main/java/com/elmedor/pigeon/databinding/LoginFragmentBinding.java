/*
 * Holds the root and six child views of a password reset form: phone, code and new-password
 * inputs, a send-code text, an error text and a submit text. bind looks each child up by id under
 * root, while the constructor takes them already found.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elmedor.pigeon.R;

/** Binding of login_fragment (the forgot-password page), bound by hand. */
public final class LoginFragmentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final View root;
    @NonNull public final EditText phoneInput;
    @NonNull public final EditText codeInput;
    @NonNull public final TextView sendCodeView;
    @NonNull public final EditText newPasswordInput;
    @NonNull public final TextView errorText;
    @NonNull public final TextView submitButton;

    public LoginFragmentBinding(@NonNull View root, @NonNull EditText phoneInput, @NonNull EditText codeInput,
            @NonNull TextView sendCodeView, @NonNull EditText newPasswordInput, @NonNull TextView errorText,
            @NonNull TextView submitButton) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.sendCodeView = sendCodeView;
        this.newPasswordInput = newPasswordInput;
        this.errorText = errorText;
        this.submitButton = submitButton;
    }

    @NonNull
    public static LoginFragmentBinding bind(@NonNull View root) {
        // Each lookup returns null for a missing id and stores it unchecked, so the layout must
        // define all six ids. A view of another type throws ClassCastException at this call.
        return new LoginFragmentBinding(root, root.findViewById(R.id.phoneInput), root.findViewById(R.id.codeInput),
                root.findViewById(R.id.sendCodeView), root.findViewById(R.id.newPasswordInput),
                root.findViewById(R.id.errorText), root.findViewById(R.id.submitButton));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

/*
 * Pairs the root of the verification input layout with its EditText; the caller finds both views
 * and passes them to the constructor, and getRoot returns the root.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

/** Binding of verification_input, bound by hand in VerificationInput. */
public final class VerificationInputBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final EditText editText;

    public VerificationInputBinding(@NonNull View root, @NonNull EditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}

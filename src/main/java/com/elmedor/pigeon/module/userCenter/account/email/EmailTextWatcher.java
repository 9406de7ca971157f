/*
 * Enables or disables the email form's save, cancel and submit buttons as the user types, based on
 * whether the field holds any non-whitespace text. Only afterTextChanged does work, reading the
 * title bar through the fragment's binding.
 */
package com.elmedor.pigeon.module.userCenter.account.email;

import android.text.Editable;
import android.text.TextWatcher;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class EmailTextWatcher implements TextWatcher {
    public final ModifyEmailFragment fragment;

    public EmailTextWatcher(ModifyEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(@NotNull Editable s) {
        TitleNavigation navigation = this.fragment.getBinding().navigation;
        // Trimming first means input made only of spaces, such as "   ", counts as empty and
        // leaves the buttons disabled.
        boolean it = StringsKt.trim(s.toString()).toString().length() > 0;

        // All three buttons take the same flag, so they are enabled or disabled together.
        navigation.menu.actions.saveButton.setEnabled(it);
        navigation.menu.actions.cancelButton.setEnabled(it);
        navigation.menu.actions.submitButton.setEnabled(it);
    }
}

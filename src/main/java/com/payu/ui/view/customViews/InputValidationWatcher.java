/*
 * Text watcher for the VpaInputSheet's input field that re-validates after every edit, enabling or
 * disabling the sheet's action button. It then copies the field's text into the first or second
 * stored value. Only afterTextChanged does work; the other two callbacks are empty.
 */
package com.payu.ui.view.customViews;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.ui.model.utils.ViewUtils;

import java.util.regex.Pattern;

import org.jetbrains.annotations.Nullable;

public final class InputValidationWatcher implements TextWatcher {
    public final SeekRequest.VpaInputSheet owner;

    public InputValidationWatcher(SeekRequest.VpaInputSheet vpaInputSheet) {
        this.owner = vpaInputSheet;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@Nullable Editable editable) {
        TextView textView;
        ViewUtils viewUtils;
        EditText input = this.owner.inputField;
        EditText target = null;
        // Input type 2 is TYPE_CLASS_NUMBER. A numeric entry shorter than 10 characters disables
        // the button, e.g. 98765 (5 chars). A null editable becomes the string null, length 4, and
        // also disables it. inputField must be set, since getInputType is called on it directly.
        if ((input == null ? null : input).getInputType() == 2 && String.valueOf(editable).length() < 10) {
            viewUtils = ViewUtils.INSTANCE;
            textView = this.owner.actionButton;
            if (textView == null) {
                textView = null;
            }
            viewUtils.disableView(textView);
        } else {
            EditText typedInput = this.owner.inputField;
            // Type 33 is TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_EMAIL_ADDRESS; the whole field
            // text must match the sheet's pattern for the button to be enabled.
            if ((typedInput == null ? null : typedInput).getInputType() == 33) {
                SeekRequest.VpaInputSheet sheet = this.owner;
                Pattern pattern = sheet.pattern;
                EditText patternInput = sheet.inputField;
                if (!pattern.matcher((patternInput == null ? null : patternInput).getText().toString()).matches()) {
                    viewUtils = ViewUtils.INSTANCE;
                    textView = this.owner.actionButton;
                    if (textView == null) {
                        textView = null;
                    }
                    viewUtils.disableView(textView);
                } else {
                    viewUtils = ViewUtils.INSTANCE;
                    textView = this.owner.actionButton;
                    if (textView == null) {
                        textView = null;
                    }
                    viewUtils.enableView(textView);
                }
            } else {
                // Any other input type, and numeric entries of 10 or more characters, enable the
                // button without further checks.
                viewUtils = ViewUtils.INSTANCE;
                textView = this.owner.actionButton;
                if (textView == null) {
                    textView = null;
                }
                viewUtils.enableView(textView);
            }
        }
        SeekRequest.VpaInputSheet sheet = this.owner;
        // useFirstInput decides which stored value receives the text; both branches read the same
        // inputField.
        if (sheet.useFirstInput) {
            EditText firstInput = sheet.inputField;
            if (firstInput != null) {
                target = firstInput;
            }
            sheet.firstInputValue = target.getText().toString();
            return;
        }
        EditText secondInput = sheet.inputField;
        if (secondInput != null) {
            target = secondInput;
        }
        sheet.secondInputValue = target.getText().toString();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
}

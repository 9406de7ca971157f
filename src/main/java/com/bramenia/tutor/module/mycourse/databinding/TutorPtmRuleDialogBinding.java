/*
 * Binds a dialog's root and the view found by R.id.closeBtn through View.findViewById. That view
 * is kept as a plain View, so any view class fits. getRoot returns the view that was passed to
 * bind.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.mycourse.R;

/** Binding for tutor_ptm_rule_dialog: the booking rules with a close button. */
public final class TutorPtmRuleDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View closeBtn;

    private TutorPtmRuleDialogBinding(@NonNull View rootView, @NonNull View closeBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
    }

    @NonNull
    public static TutorPtmRuleDialogBinding bind(@NonNull View rootView) {
        return new TutorPtmRuleDialogBinding(rootView, rootView.findViewById(R.id.closeBtn));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

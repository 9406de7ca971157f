/*
 * Binds an already inflated pair of text buttons, negative and positive, found by id among the
 * root's descendants. bind returns only when both exist and otherwise throws naming the id that
 * failed; the root is kept as a plain View.
 */
package com.elmedor.android.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.R;

/** The cancel / confirm button pair at the foot of a dialog. */
public final class ConfirmButtonsBinding implements ViewBinding {
    public final TextView negativeButton;
    public final TextView positiveButton;
    private final View rootView;

    public ConfirmButtonsBinding(View rootView, TextView negativeButton, TextView positiveButton) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public static ConfirmButtonsBinding bind(View rootView) {
        // id is reassigned before each lookup, so the message names the negative button's id if
        // that was missing and the positive button's otherwise.
        int id = R.id.negative_button;
        TextView negative = ViewBindings.findChildViewById(rootView, id);
        if (negative != null) {
            id = R.id.positive_button;
            TextView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive != null) {
                return new ConfirmButtonsBinding(rootView, negative, positive);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

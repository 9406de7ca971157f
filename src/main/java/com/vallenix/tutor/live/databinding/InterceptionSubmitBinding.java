/*
 * Bundles a root view, a placeholder view and an admin-interception LinearLayout that serves as
 * the submit button. It works like AdminSubmitBinding, but the button is a layout rather than a
 * text view. The three arguments are stored in order.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.widget.adminInterception.AdminInterceptionLinearLayout;

public final class InterceptionSubmitBinding implements ViewBinding {
    public final View rootView;
    public final View placeholderView;
    public final AdminInterceptionLinearLayout submitBtn;

    public InterceptionSubmitBinding(View view, View view2, AdminInterceptionLinearLayout adminInterceptionLinearLayout) {
        this.rootView = view;
        this.placeholderView = view2;
        this.submitBtn = adminInterceptionLinearLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Bundles a root view, a placeholder view and an admin-interception text button into one
 * ViewBinding. The constructor stores its three arguments in that order without checks, and
 * getRoot hands back the first.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.vallenix.tutor.live.ui.widget.adminInterception.AdminInterceptionTextView;

public final class AdminSubmitBinding implements ViewBinding {
    public final View rootView;
    public final View placeholderView;
    public final AdminInterceptionTextView submitBtn;

    public AdminSubmitBinding(View view, View view2, AdminInterceptionTextView adminInterceptionTextView) {
        this.rootView = view;
        this.placeholderView = view2;
        this.submitBtn = adminInterceptionTextView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

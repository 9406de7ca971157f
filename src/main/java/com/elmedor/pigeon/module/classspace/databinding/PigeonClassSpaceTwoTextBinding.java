/*
 * Holds the root of a simple two-text layout and its title and subtitle TextViews, each set once
 * in the constructor. getRoot returns the root for the ViewBinding contract.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PigeonClassSpaceTwoTextBinding implements ViewBinding {
    public final View rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    public PigeonClassSpaceTwoTextBinding(View rootView, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

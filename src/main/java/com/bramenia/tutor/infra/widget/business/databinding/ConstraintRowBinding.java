/*
 * Holds typed references to a row's ConstraintLayout root, its title text and two icon views, and
 * getRoot returns that ConstraintLayout as the plain View that ViewBinding requires.
 */
package com.bramenia.tutor.infra.widget.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRowBinding implements ViewBinding {
    public final ImageView arrowIcon;
    public final ImageView iconView;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    /**
     * Arguments are stored without checks, so a null passed here only shows up when a caller later
     * uses that field.
     */
    public ConstraintRowBinding(ConstraintLayout rootView, TextView titleText, ImageView iconView, ImageView arrowIcon, TextView textView2) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

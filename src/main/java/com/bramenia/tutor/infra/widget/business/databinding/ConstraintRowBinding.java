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
     * The two ImageView arguments map by position: the first becomes iconView, the second
     * arrowIcon. Swapped arguments compile and bind the wrong views.
     */
    public ConstraintRowBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.iconView = imageView;
        this.arrowIcon = imageView2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

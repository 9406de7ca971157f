package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.genie.ui.ClipTextView;

/**
 * Holds the views of one layout for direct access. getRoot returns the outer ConstraintLayout
 * passed first.
 */
public final class ClipTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ClipTextView clipText;

    public final TextView stateText;

    public final TextView subtitleText;

    public final TextView titleText;

    public ClipTextBinding(ConstraintLayout constraintLayout, View view, ClipTextView clipTextView,
                                   TextView textView, TextView textView2, ConstraintLayout constraintLayout2,
                                   TextView textView3) {
        this.root = constraintLayout;
        this.clipText = clipTextView;
        // The constructor maps arguments by position, not by field order. The first TextView
        // becomes stateText, the second subtitleText and the third titleText. A swap still
        // compiles.
        this.stateText = textView;
        this.subtitleText = textView2;
        this.titleText = textView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

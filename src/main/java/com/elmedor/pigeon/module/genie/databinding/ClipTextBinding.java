/*
 * Holds direct references to the views of a layout rooted at a ConstraintLayout. Callers reach the
 * clip text view and the state, subtitle and title labels through final fields, without repeated
 * view lookups.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.genie.ui.ClipTextView;

public final class ClipTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ClipTextView clipText;

    public final TextView stateText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Arguments bind by position: stateText and subtitleText are adjacent TextViews and titleText
     * comes last, so a misordered call still compiles but wires the wrong labels.
     */
    public ClipTextBinding(ConstraintLayout root, View view, ClipTextView clipText,
                                   TextView stateText, TextView subtitleText, ConstraintLayout constraintLayout2,
                                   TextView titleText) {
        this.root = root;
        this.clipText = clipText;
        this.stateText = stateText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

/*
 * Keeps final references to a FrameLayout root and its title and subtitle labels, so code that
 * fills the two texts reads the fields directly rather than searching the view tree.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {

    public final FrameLayout root;

    public final TextView subtitleText;

    public final TextView titleText;

    public FrameTextBinding(FrameLayout root, TextView titleText,
                             TextView subtitleText, FrameLayout frameLayout2) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

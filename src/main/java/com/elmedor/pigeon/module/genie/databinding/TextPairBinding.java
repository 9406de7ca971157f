/*
 * Keeps a root view and its title and subtitle labels as final fields. Unlike FrameTextBinding,
 * the root is typed as a plain View, so any view type can be passed.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    public final View root;

    public final TextView subtitleText;

    public final TextView titleText;

    public TextPairBinding(View root, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

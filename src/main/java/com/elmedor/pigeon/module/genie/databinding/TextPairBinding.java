package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    public final View root;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The first TextView is the title and the second the subtitle. Both have the same type, so a
     * swap compiles silently.
     */
    public TextPairBinding(View view, TextView textView, TextView textView2) {
        this.root = view;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

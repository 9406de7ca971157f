package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {

    public final View root;

    public final TextView descText;

    public final ImageView iconImage;

    public final TextView titleText;

    /**
     * The first TextView becomes titleText and the second descText. The icon sits between them in
     * the argument list.
     */
    public IconTextBinding(View view, TextView textView, ImageView imageView, TextView textView2) {
        this.root = view;
        this.titleText = textView;
        this.iconImage = imageView;
        this.descText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

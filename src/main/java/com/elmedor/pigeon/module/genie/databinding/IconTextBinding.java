/*
 * Holds a root view plus its title label, icon image and description label as final fields;
 * getRoot returns the root typed only as View, since the constructor accepts any View.
 */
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

    public IconTextBinding(View root, TextView titleText, ImageView iconImage, TextView descText) {
        this.root = root;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.descText = descText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

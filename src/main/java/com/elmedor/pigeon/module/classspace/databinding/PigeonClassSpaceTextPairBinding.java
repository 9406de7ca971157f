/*
 * Exposes the title and subtitle text views of a two-line item together with its root.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PigeonClassSpaceTextPairBinding implements ViewBinding {
    public final View rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * titleView and subtitleView are the last two arguments and both are TextView, so swapping
     * them compiles but shows each text in the other's place.
     */
    public PigeonClassSpaceTextPairBinding(View rootView, ImageView iconView, View titleContainerView, View subtitleContainerView, TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Holds a row's root view together with its label text and icon, and returns the stored root
 * unchanged from getRoot.
 */
package com.bramenia.tutor.infra.widget.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LabelRowBinding implements ViewBinding {
    public final ImageView iconView;
    public final TextView labelText;
    public final View rootView;

    /**
     * rootView is typed as plain View, so any layout root type fits.
     */
    public LabelRowBinding(View rootView, TextView labelText, ImageView iconView) {
        // Nothing here looks views up, so the three fields hold exactly the references the caller
        // passed in.
        this.rootView = rootView;
        this.labelText = labelText;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Keeps typed handles to a LinearLayout row root, three icon views, a CountNotifyTextView and a
 * SwitchButton, so callers reach each one without searching the view tree.
 */
package com.bramenia.tutor.infra.widget.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.button.SwitchButton;
import com.elmedor.pigeon.infra.widget.text.CountNotifyTextView;

public final class SwitchRowBinding implements ViewBinding {
    public final ImageView arrowIcon;
    public final CountNotifyTextView countText;
    public final ImageView iconView;
    public final ImageView leftIcon;
    public final LinearLayout rootView;
    public final SwitchButton switchButton;

    /**
     * Arguments match by position, not by type: imageView, imageView2 and imageView3 become
     * iconView, leftIcon and arrowIcon in that order. Passing two ImageViews in swapped order
     * still compiles but binds the wrong icons.
     */
    public SwitchRowBinding(LinearLayout linearLayout, TextView textView, ImageView imageView, CountNotifyTextView countNotifyTextView, ImageView imageView2, ImageView imageView3, SwitchButton switchButton, TextView textView2) {
        this.rootView = linearLayout;
        this.iconView = imageView;
        this.countText = countNotifyTextView;
        this.leftIcon = imageView2;
        this.arrowIcon = imageView3;
        this.switchButton = switchButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

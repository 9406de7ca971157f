/*
 * Holds a linear-layout root with a collapse image view and a description text view, all supplied
 * by the caller; getRoot returns that linear layout so it can be added to a parent.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LiveCollapseDescBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView collapseView;
    public final TextView dingdongDesc;

    public LiveCollapseDescBinding(LinearLayout rootView, ImageView collapseView, TextView dingdongDesc, ImageView iconView) {
        this.rootView = rootView;
        this.collapseView = collapseView;
        this.dingdongDesc = dingdongDesc;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

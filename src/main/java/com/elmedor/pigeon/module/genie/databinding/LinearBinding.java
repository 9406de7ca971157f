package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LinearLayout linearContainer;

    public final TextView textView;

    public LinearBinding(ConstraintLayout constraintLayout, View view, ImageView imageView,
                          TextView textView, View view2, LinearLayout linearLayout,
                          ImageView imageView2, TextView textView2, ImageView imageView3,
                          ImageView imageView4) {
        this.root = constraintLayout;
        this.linearContainer = linearLayout;
        // textView is filled from the second TextView argument (textView2), not from the parameter
        // that shares its name.
        this.textView = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

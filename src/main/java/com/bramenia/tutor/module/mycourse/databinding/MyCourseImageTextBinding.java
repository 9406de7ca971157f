package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root view and its text view. The text view is passed as the fourth constructor argument.
 */
public final class MyCourseImageTextBinding implements ViewBinding {
    public final View rootView;
    public final TextView text;

    public MyCourseImageTextBinding(View view, ImageView imageView, ImageView imageView2, TextView textView) {
        this.rootView = view;
        this.text = textView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

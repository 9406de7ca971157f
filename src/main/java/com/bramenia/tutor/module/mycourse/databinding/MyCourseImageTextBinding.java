/*
 * Keeps a root view and one text view for an image-and-text item, both final and set once by the
 * constructor.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MyCourseImageTextBinding implements ViewBinding {
    public final View rootView;
    public final TextView text;

    public MyCourseImageTextBinding(View rootView, ImageView imageView, ImageView imageView2, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Keeps a root view and one text view, set by the constructor; getRoot returns the root.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MyCourseTextBinding implements ViewBinding {
    public final View rootView;
    public final TextView text;

    public MyCourseTextBinding(View rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

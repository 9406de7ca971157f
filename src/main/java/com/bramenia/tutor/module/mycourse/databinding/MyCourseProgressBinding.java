/*
 * Holds a root view, a label and a progress bar, set once by the constructor.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MyCourseProgressBinding implements ViewBinding {
    public final View rootView;
    public final ProgressBar progress;
    public final TextView text;

    /**
     * The text view comes before the progress bar here, the reverse of the field order.
     */
    public MyCourseProgressBinding(View rootView, TextView text, ProgressBar progress) {
        this.rootView = rootView;
        this.text = text;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

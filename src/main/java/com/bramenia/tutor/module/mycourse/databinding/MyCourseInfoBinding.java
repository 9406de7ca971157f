/*
 * Holds a root view, three text views and a LinearLayout container, all filled through the
 * constructor and exposed as final public fields.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MyCourseInfoBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView firstText;
    public final View rootView;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The container comes fifth and thirdText comes last, so positional calls must follow this
     * order rather than the numbering in the field names.
     */
    public MyCourseInfoBinding(View rootView, TextView firstText, TextView secondText, View view2, LinearLayout container, TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

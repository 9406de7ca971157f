/*
 * Inflates the divider layout straight into a given parent and wraps that parent as the binding's
 * root.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.mycourse.MyCourseLayouts;

public final class MyCourseDividerBinding implements ViewBinding {
    public final View rootView;

    /**
     * The constructor is private, so inflate is the only way to build an instance.
     */
    private MyCourseDividerBinding(View view) {
        this.rootView = view;
    }

    /**
     * With a parent and no attach flag, the inflater attaches the divider and returns the parent.
     * As a result, getRoot yields viewGroup, not the divider itself.
     */
    public static MyCourseDividerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.inflate(MyCourseLayouts.tutor_view_my_study_all_courses_divider_view, viewGroup);
        return new MyCourseDividerBinding(viewGroup);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

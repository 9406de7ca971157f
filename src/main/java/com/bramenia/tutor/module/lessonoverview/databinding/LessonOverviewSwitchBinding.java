/*
 * Carries a root View, two further views and an int variant chosen at construction. getRoot
 * returns rootView whatever the variant is.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LessonOverviewSwitchBinding implements ViewBinding {

    public final View rootView;

    /**
     * This field is stored as Object though it is passed in as a View, so callers must cast it
     * before using View methods.
     */
    public final Object firstView;

    public final Object secondView;

    public final int variant;

    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public LessonOverviewSwitchBinding(View rootView, View firstView, View secondView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}

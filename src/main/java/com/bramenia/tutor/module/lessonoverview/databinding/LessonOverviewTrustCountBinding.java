/*
 * Builds a binding for a trust count block by inflating its layout straight into a parent
 * ViewGroup and then finding five child views by ID. The parent itself becomes rootView, so
 * getRoot returns the container passed in rather than a newly created view. The binding's fields
 * hold only the student count text and the background view.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewIds;
import com.bramenia.tutor.module.lessonoverview.LessonOverviewLayouts;

public final class LessonOverviewTrustCountBinding implements ViewBinding {
    public final TextView studentCountView;

    public final View rootView;
    public final View trustBackgroundView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LessonOverviewTrustCountBinding(View rootView, ImageView imageView, TextView textView, TextView studentCountView, View trustBackgroundView, TextView textView3) {
        this.rootView = rootView;
        this.studentCountView = studentCountView;
        this.trustBackgroundView = trustBackgroundView;
    }

    public static LessonOverviewTrustCountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With a non-null parent, LayoutInflater.inflate attaches the inflated views to viewGroup,
        // which is why the lookups below search viewGroup.
        layoutInflater.inflate(LessonOverviewLayouts.tutor_view_lesson_trust_count, viewGroup);
        // i is updated before each lookup, so on failure it holds the first ID that was not found.
        // For example, if the three earlier views exist but trustBackground does not, the
        // exception message names trustBackground.
        int i = LessonOverviewIds.odaClassView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewGroup, i);
        if (imageView != null) {
            i = LessonOverviewIds.parentAndStudentsView;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, i);
            if (textView != null) {
                i = LessonOverviewIds.studentCountView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewGroup, i);
                if (textView2 != null) {
                    i = LessonOverviewIds.trustBackground;
                    View trustBackground = ViewBindings.findChildViewById(viewGroup, i);
                    if (trustBackground != null) {
                        i = LessonOverviewIds.trustByView;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewGroup, i);
                        if (textView3 != null) {
                            return new LessonOverviewTrustCountBinding(viewGroup, imageView, textView, textView2, trustBackground, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }
}

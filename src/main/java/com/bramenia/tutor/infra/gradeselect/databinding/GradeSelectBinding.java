/*
 * Holds direct references to the views of the grade_select layout so callers avoid repeated
 * lookups. inflate builds the layout, finds each child by id and passes them to the constructor,
 * and getRoot hands back the outer FrameLayout for the caller to place on screen.
 */
package com.bramenia.tutor.infra.gradeselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.R;
import com.elmedor.pigeon.infra.gradeselect.GradeOptionsView;

public final class GradeSelectBinding implements ViewBinding {
    public final LinearLayout containerLayout;
    public final GradeOptionsView gradeOptionsView;
    public final View placeholderView;
    public final FrameLayout rootLayout;

    public GradeSelectBinding(FrameLayout rootLayout, View placeholderView, LinearLayout containerLayout, GradeOptionsView gradeOptionsView, TextView textView) {
        this.rootLayout = rootLayout;
        this.placeholderView = placeholderView;
        this.containerLayout = containerLayout;
        this.gradeOptionsView = gradeOptionsView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static GradeSelectBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root comes back unattached, so the
        // caller must add getRoot() to a container itself.
        View root = inflater.inflate(R.layout.grade_select, null, false);
        // Each cast throws ClassCastException if the layout's view types change.
        return new GradeSelectBinding((FrameLayout) root, root.findViewById(R.id.placeholderView),
                (LinearLayout) root.findViewById(R.id.containerLayout),
                (GradeOptionsView) root.findViewById(R.id.gradeOptionsView),
                (TextView) root.findViewById(R.id.titleView));
    }
}

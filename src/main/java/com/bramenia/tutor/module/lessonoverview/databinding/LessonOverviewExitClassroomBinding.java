/*
 * Holds the title, description and action text views plus an ExitClassroomBcItemView of a
 * ConstraintLayout-rooted layout, so callers can fill and wire that layout through final fields.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.ExitClassroomBcItemView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewExitClassroomBinding implements ViewBinding {
    public final TextView actionView;
    public final TextView descriptionView;

    public final ConstraintLayout rootView;
    public final ExitClassroomBcItemView exitItemView;
    public final TextView titleView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Views are matched by position: the third argument becomes titleView, the fourth
     * exitItemView, the tenth descriptionView and the twelfth actionView. The order of this long
     * signature must be kept.
     */
    public LessonOverviewExitClassroomBinding(ConstraintLayout rootView, ImageView imageView, TextView titleView, ExitClassroomBcItemView exitItemView, View view, View view2, View view3, View view4, View view5, TextView descriptionView, View view6, TextView actionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.exitItemView = exitItemView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
    }
}

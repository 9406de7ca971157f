/*
 * Bundles the views of a lesson divider item (root, divider, title, and two linear containers for
 * content and actions) into public final fields assigned once by the constructor.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LessonDividerItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout actionContainer;

    public LessonDividerItemBinding(@NonNull View rootView, @NonNull View dividerView,
                                    @NonNull TextView titleText, @NonNull LinearLayout contentContainer,
                                    @NonNull LinearLayout actionContainer) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.actionContainer = actionContainer;
    }

    /**
     * Satisfies ViewBinding by returning rootView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the coming agenda layout, as passed in by whoever inflated it, and returns
 * the root through getRoot for code that expects a ViewBinding. The fields are final and set once
 * in the constructor, so a binding always points at the same views.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of a lesson row's coming agenda (layout tutor_view_lesson_list_item_coming_agenda).
 */
public final class TutorViewLessonListItemComingAgendaBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final View liveLayout;
    @NonNull
    public final LottieAnimationView liveAnimation;

    /**
     * Every argument is marked non-null, and the constructor stores each one as given.
     */
    public TutorViewLessonListItemComingAgendaBinding(@NonNull View rootView, @NonNull TextView startTimeText,
            @NonNull View liveLayout, @NonNull LottieAnimationView liveAnimation) {
        this.rootView = rootView;
        this.startTimeText = startTimeText;
        this.liveLayout = liveLayout;
        this.liveAnimation = liveAnimation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

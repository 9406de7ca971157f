/*
 * Gives direct access to a lesson title item's root, title and subtitle texts through final fields
 * set once by the constructor.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LessonTitleItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * infoIcon is the third argument, between the two texts, and is accepted without being stored.
     */
    public LessonTitleItemBinding(@NonNull View rootView, @NonNull TextView titleText,
                                  @NonNull ImageView infoIcon, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

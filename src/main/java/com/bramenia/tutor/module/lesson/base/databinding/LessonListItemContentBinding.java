/*
 * Wraps a single LessonListItemContentView together with its root view, both set once in the
 * constructor, so a caller can reach the content view directly; getRoot returns the stored root.
 */
package com.bramenia.tutor.module.lesson.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.lesson.base.LessonListItemContentView;

public final class LessonListItemContentBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LessonListItemContentView contentView;

    public LessonListItemContentBinding(@NonNull View rootView,
                                        @NonNull LessonListItemContentView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Wraps one view tree holding a LinearLayout container and a PressableTextView action. It keeps
 * the top-level View separately as rootView so getRoot can return it.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewActionBinding implements ViewBinding {
    public final PressableTextView actionView;

    public final View rootView;
    public final LinearLayout container;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The root is typed as a plain View and is stored apart from container, so the two may be
     * different views.
     */
    public LessonOverviewActionBinding(View rootView, LinearLayout container, PressableTextView actionView) {
        this.rootView = rootView;
        this.container = container;
        this.actionView = actionView;
    }
}

/*
 * Holds a ListStateView and a TitleNavigation bar under a ConstraintLayout root, which is enough
 * to show a title and a list state.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewStateBinding implements ViewBinding {
    public final ListStateView listStateView;

    public final ConstraintLayout rootView;
    public final TitleNavigation titleNavigation;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The FrameLayout is the second argument, so listStateView and titleNavigation come third and
     * fourth.
     */
    public LessonOverviewStateBinding(ConstraintLayout rootView, FrameLayout frameLayout, ListStateView listStateView, TitleNavigation titleNavigation) {
        this.rootView = rootView;
        this.listStateView = listStateView;
        this.titleNavigation = titleNavigation;
    }
}

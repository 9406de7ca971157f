/*
 * Holds the episodes screen's views under a ConstraintLayout root: a title navigation bar, a
 * pressable action text, a RecyclerView list and a divider. The constructor only stores what it is
 * given.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;

public final class LessonHomeEpisodesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PressableTextView action;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TitleNavigation navigation;

    /**
     * Arguments go action, list, divider, navigation, which differs from the field order. Passing
     * the list where the divider goes still compiles, since a RecyclerView is also a View.
     */
    public LessonHomeEpisodesBinding(@NonNull ConstraintLayout rootView, @NonNull PressableTextView action, @NonNull RecyclerView list, @NonNull View divider, @NonNull TitleNavigation navigation) {
        this.rootView = rootView;
        this.action = action;
        this.divider = divider;
        this.list = list;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

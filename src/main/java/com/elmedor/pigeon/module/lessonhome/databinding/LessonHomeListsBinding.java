/*
 * Holds two RecyclerViews: the root, which getRoot returns as a plain View, and another kept in
 * secondList. The constructor stores both as given.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LessonHomeListsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView secondList;

    public LessonHomeListsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView secondList) {
        this.rootView = rootView;
        this.secondList = secondList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

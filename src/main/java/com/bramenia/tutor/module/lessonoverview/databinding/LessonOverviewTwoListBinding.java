/*
 * Holds two RecyclerViews: the root, itself a RecyclerView returned by getRoot, and a second one
 * in recyclerView. The constructor does not require the two to differ.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewTwoListBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView recyclerView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LessonOverviewTwoListBinding(RecyclerView rootRecyclerView, RecyclerView recyclerView) {
        this.rootView = rootRecyclerView;
        this.recyclerView = recyclerView;
    }
}

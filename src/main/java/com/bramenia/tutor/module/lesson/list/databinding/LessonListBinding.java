/*
 * Groups a screen's views so callers reach them as typed final fields instead of repeated lookups:
 * a LinearLayout root, a RecyclerView, a RefreshLayout, a divider View and a TitleNavigation bar.
 */
package com.bramenia.tutor.module.lesson.list.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;
import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class LessonListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final RefreshLayout refreshLayout;
    public final View dividerView;
    public final TitleNavigation titleNavigation;

    /**
     * Satisfies the ViewBinding contract by returning the LinearLayout passed in as rootView,
     * which never changes after construction.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

    public LessonListBinding(LinearLayout rootView, RecyclerView recyclerView, RefreshLayout refreshLayout, View dividerView, TitleNavigation titleNavigation) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.dividerView = dividerView;
        this.titleNavigation = titleNavigation;
    }
}

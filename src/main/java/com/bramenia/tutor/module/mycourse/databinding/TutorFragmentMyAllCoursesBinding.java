/*
 * Binds a page whose root is itself a RecyclerRefreshLayout around a RecyclerView. bind checks
 * only for the list and then casts the root. So a root of any other class throws
 * ClassCastException, after the list lookup has already succeeded.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramenia.tutor.module.mycourse.R;
import com.dinuscxj.refresh.tutor.RecyclerRefreshLayout;

/** Binding for tutor_fragment_my_all_courses: the all-courses list under its pull-to-refresh. */
public final class TutorFragmentMyAllCoursesBinding implements ViewBinding {
    @NonNull
    private final RecyclerRefreshLayout rootView;
    @NonNull
    public final RecyclerRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    private TutorFragmentMyAllCoursesBinding(@NonNull RecyclerRefreshLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        // refreshLayout and rootView hold the same object. The refresh layout needs no id lookup
        // because it is the root.
        this.refreshLayout = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TutorFragmentMyAllCoursesBinding bind(@NonNull View rootView) {
        RecyclerView list = rootView.findViewById(R.id.recyclerView);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        return new TutorFragmentMyAllCoursesBinding((RecyclerRefreshLayout) rootView, list);
    }

    @Override
    @NonNull
    public RecyclerRefreshLayout getRoot() {
        return rootView;
    }
}

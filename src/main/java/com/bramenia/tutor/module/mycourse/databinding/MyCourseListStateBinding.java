/*
 * Holds a FrameLayout root containing a list state view, a RecyclerView and a RefreshLayout, set
 * once by the constructor.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.list.view.ListStateView;
import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout;

public final class MyCourseListStateBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView list;
    public final RefreshLayout refreshLayout;
    public final ListStateView stateView;

    /**
     * The state view comes first here, then the list and the refresh layout, an order unlike the
     * field declarations.
     */
    public MyCourseListStateBinding(FrameLayout rootView, ListStateView stateView, RecyclerView list, RefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.stateView = stateView;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

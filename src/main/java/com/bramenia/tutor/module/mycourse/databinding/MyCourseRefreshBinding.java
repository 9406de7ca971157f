/*
 * Holds a FrameLayout root with a RecyclerView wrapped by a RefreshLayout, all supplied through
 * the constructor.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout;

public final class MyCourseRefreshBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView list;
    public final RefreshLayout refreshLayout;

    public MyCourseRefreshBinding(FrameLayout rootView, RecyclerView list, RefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
